package logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * A module's logger: the module's name, and a java.util.logging logger named after its package.
 * Callers check isEnabled before they build a message.
 */
open class ConfigLogger(val name: String, packageName: String) {

    @JvmField
    val logger: Logger = Logger.getLogger(packageName)

    /**
     * False when the logger, or the parent that it takes its level from, is OFF.
     */
    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)

    /**
     * The same as [isEnabled], under the name that app/ads/reuse reads.
     */
    val enabled: Boolean
        get() = isEnabled
}
