package history

import com.lorrafen.ads.AdNetwork
import adtype.AdProvider
import tracking.AttemptExtra

/**
 * One finished attempt of a provider within a cycle.
 */
data class ProviderAttempt(
    val providerName: AdProvider,
    val network: AdNetwork?,
    val cpm: Double?,
    val startTime: Long,
    val endTime: Long,
    val bidTime: Long?,
    val isSuccess: Boolean,
    val unavailableReason: String?,
    val bidCode: Int?,
    val eventName: AttemptExtra?
)
