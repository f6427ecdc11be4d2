package timeoutmapping

import adsconfig.AdsConfig
import java.util.concurrent.TimeUnit

/**
 * Maps the configured timeouts to milliseconds. The primary timeout applies only while the primary
 * auction's options are enabled.
 */
object TimeoutMapper {

    private const val DEFAULT_LOAD_SECONDS = 30L
    private const val DEFAULT_PRIMARY_SECONDS = 10L

    data class Timeouts(val loadMillis: Long, val primaryMillis: Long?)

    @JvmStatic
    fun map(config: AdsConfig.Timeouts?, primaryOptionsEnabled: Boolean): Timeouts {
        val load = config?.loadSeconds()?.takeIf { it > 0 } ?: DEFAULT_LOAD_SECONDS
        val primary = if (primaryOptionsEnabled) {
            config?.primarySeconds()?.takeIf { it > 0 } ?: DEFAULT_PRIMARY_SECONDS
        } else {
            null
        }
        return Timeouts(TimeUnit.SECONDS.toMillis(load), primary?.let { TimeUnit.SECONDS.toMillis(it) })
    }
}
