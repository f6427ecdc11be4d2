package adconfig

import java.util.concurrent.TimeUnit

/**
 * What the ad config controller is made from: the settings (a [filters.FilterSettings]), how often
 * the config is read again ([rateSource]), the environment that it is read for, and the tracker that
 * hears about it.
 */
class AdConfigModule(
    val settings: Any,
    val rateSource: RateSource,
    val environment: String,
    val tracker: Any?,
) {
    interface RateSource {
        fun rate(): Long

        fun rateUnit(): TimeUnit
    }
}
