package rewardedlog

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The rewarded logger of the ads module. It takes its level from the ads logger
 * ("com.lorrafen.ads") unless it is given one.
 */
object RewardedLog : LogWrapper(Logger.getLogger("com.lorrafen.ads.rewarded")) {

    /**
     * The holder itself, as the controllers name it.
     */
    @JvmStatic
    val instance: RewardedLog
        get() = this
}
