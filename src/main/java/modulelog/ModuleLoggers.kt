package modulelog

import java.util.logging.Logger

/**
 * The parent logger of the modules: a level set here reaches every module logger below
 * "com.lorrafen" that has no level of its own.
 */
object ModuleLoggers {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen")
}
