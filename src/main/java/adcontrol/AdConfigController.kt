package adcontrol

import java.util.concurrent.TimeUnit

/**
 * The ad config's controller, as it is made: the [environment] whose config it reads, the [keys]
 * that it keeps, how often it reads it again ([rate] [rateUnit]s) and the [tracker] that it tells.
 */
class AdConfigController(
    val environment: String,
    val keys: Set<String>,
    val rate: Long,
    val rateUnit: TimeUnit,
    val tracker: Any?,
)
