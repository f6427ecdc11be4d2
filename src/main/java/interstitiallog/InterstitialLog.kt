package interstitiallog

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The interstitial logger of the ads module. It takes its level from the ads logger
 * ("com.lorrafen.ads") unless it is given one.
 */
object InterstitialLog : LogWrapper(Logger.getLogger("com.lorrafen.ads.interstitial")) {

    /**
     * The holder itself, as the controllers name it.
     */
    @JvmStatic
    val instance: InterstitialLog
        get() = this
}
