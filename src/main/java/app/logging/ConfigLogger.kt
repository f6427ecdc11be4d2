package app.logging

import java.util.logging.Logger
import logging.LogWrapper

/**
 * The config's logger, which tells of changed A/B groups.
 */
object ConfigLogger {
    @JvmField
    val logger = LogWrapper(Logger.getLogger("com.lorrafen.config"))
}
