package adlog

import logging.LogWrapper
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The ads logger. It keeps a level of its own, apart from the module loggers.
 */
object IronSourceLoggers {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.ads")

    // com/lorrafen/ads/unity/AdsPlugin (as AdsLog): whether ads logging is on, and setting its
    // level.
    @JvmStatic
    val isEnabled: Boolean
        get() = logger.isLoggable(Level.SEVERE)

    @JvmStatic
    fun setLevel(level: Level) {
        logger.level = level
    }

    // app/ads/CallbackAdapter, facade/AdsFacadeImpl: the ads manager's init state changes.
    @JvmField
    val adsManager = LogWrapper(logger)

    // ads2/AdsManager (as AdsLog): the holder itself, and whether ads logging is on.
    @JvmStatic
    val instance: IronSourceLoggers
        get() = this

    val enabled: Boolean
        get() = isEnabled

    // Z5/MaxLoadCycle, Z5/MaxRewardedController: the MAX rewarded load cycle's lines.
    @JvmField
    val log = LogWrapper(logger)

    // app/rewarded2/RewardedVideoListenerRouter (as AdLoggers), app/rewarded2/InterstitialListenerRouter
    // (as Loggers): the IronSource listener routers' lines, as ads' enabled (beside AdsManager's) tells.
    val mediation: IronSourceLoggers
        get() = this

    val ironSource: IronSourceLoggers
        get() = this

    // bid/BaseBidder: the Amazon bid loads' lines.
    @JvmField
    val bidLogger: Logger = Logger.getLogger("com.lorrafen.ads.bid")
}
