package adslog

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The ready-check logger of the ads module. It takes its level from the ads logger
 * ("com.lorrafen.ads") unless it is given one.
 */
object ReadyCheckLog : LogWrapper(Logger.getLogger("com.lorrafen.ads.readycheck")) {

    /**
     * The holder itself, as the controllers name it.
     */
    @JvmStatic
    val instance: ReadyCheckLog
        get() = this
}
