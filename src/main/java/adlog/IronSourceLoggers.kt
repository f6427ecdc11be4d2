package adlog

import java.util.logging.Logger

/**
 * The ads logger. It keeps a level of its own, apart from the module loggers.
 */
object IronSourceLoggers {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.ads")
}
