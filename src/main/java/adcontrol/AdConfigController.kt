package adcontrol

import java.util.concurrent.TimeUnit

/**
 * Reads the ad config of [environment] again every [rate] [rateUnit]s, keeping only [keys], and
 * tells [tracker]. [periodMillis] is the period in milliseconds.
 */
class AdConfigController(
    val environment: String,
    val keys: Set<String>,
    val rate: Long,
    val rateUnit: TimeUnit,
    val tracker: Any?,
) {
    val periodMillis: Long
        get() = rateUnit.toMillis(rate)
}
