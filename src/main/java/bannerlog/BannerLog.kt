package bannerlog

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The banner logger of the ads module. It takes its level from the ads logger
 * ("com.lorrafen.ads") unless it is given one.
 */
object BannerLog : LogWrapper(Logger.getLogger("com.lorrafen.ads.banner")) {

    /**
     * The holder itself, as the controllers name it.
     */
    @JvmStatic
    val instance: BannerLog
        get() = this

    /**
     * The holder itself, as SwitchingCallback names it.
     */
    @JvmStatic
    val log: BannerLog
        get() = this
}
