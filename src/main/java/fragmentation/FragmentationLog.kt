package fragmentation

import java.util.logging.Logger

/**
 * Log of the ad network discovery ("fragmentation"); lines are written only while it is enabled.
 */
object FragmentationLog {

    class Log(val logger: Logger) {
        @Volatile
        var enabled: Boolean = true
    }

    @JvmField
    val logger = Log(Logger.getLogger("com.lorrafen.ads.fragmentation"))
}
