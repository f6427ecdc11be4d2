package adslog

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The ads module's logger ("com.lorrafen.ads").
 */
object AdLogger : LogWrapper(Logger.getLogger("com.lorrafen.ads"))
