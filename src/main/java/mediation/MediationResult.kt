package mediation

import com.lorrafen.ads.AdNetwork

/**
 * One ad format's mediation settings, as CompatUtils.createMediationResult combines them.
 */
data class MediationResult(
    val timeoutMillis: Long,
    val mediator: AdNetwork,
    val floorConfig: FloorConfig,
    val mediatorEnabled: Boolean,
    val isDisabled: Boolean,
    val hasTimeout: Boolean
)
