package ads

import java.util.logging.Logger

/**
 * Log of the advertising id lookups; lines are written only while it is enabled.
 */
object AdvertisingLog {

    @Volatile
    var isEnabled: Boolean = true

    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.ads.advertising")
}
