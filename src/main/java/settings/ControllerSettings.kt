package settings

import primarymapping.PrimaryMapper
import secondarymapping.SecondaryMapper
import timeoutmapping.TimeoutMapper

/**
 * Everything the ad controller runs by, mapped from the ads configuration with defaults filled in.
 * Delays are in milliseconds.
 */
data class ControllerSettings(
    val enabled: Boolean,
    val retryEnabled: Boolean,
    val retryDelays: List<Long>,
    val networks: Set<String>,
    val delayMillis: Long,
    val autoReload: Boolean,
    val networkLimits: NetworkLimitSettings,
    val thresholds: ThresholdSettings,
    val startDelay: Int,
    val primary: PrimaryMapper.Mapping,
    val secondary: SecondaryMapper.Mapping,
    val maxHistorySize: Int?,
    val timeouts: TimeoutMapper.Timeouts,
    val preloadSettings: PreloadSettings
)
