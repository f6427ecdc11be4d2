package history

import com.lorrafen.ads.AdNetwork
import adtype.AdProvider
import tracking.AttemptExtra

/**
 * An attempt in flight: filled in at start and at finish, then copied into a ProviderAttempt.
 */
class ProviderAttemptData(val providerName: AdProvider) {
    var startTime: Long = 0L
    var endTime: Long = 0L
    var bidTime: Long? = null
    var bidCode: Int? = null
    var eventName: AttemptExtra? = null
    var isSuccess: Boolean = false
    var network: AdNetwork? = null
    var cpm: Double? = null
    var unavailableReason: String? = null
}
