package adlog

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The ads logger. It keeps a level of its own, apart from the module loggers.
 */
object IronSourceLoggers {
    @JvmField
    val logger: Logger = Logger.getLogger("com.lorrafen.ads")

    // Z5/MaxLoadCycle, Z5/MaxRewardedController: the MAX rewarded load cycle's lines.
    @JvmField
    val log = LogWrapper(logger)

    // app/rewarded2/RewardedVideoListenerRouter (as AdLoggers), app/rewarded2/InterstitialListenerRouter
    // (as Loggers): the IronSource listener routers' lines, as ads' enabled (beside AdsManager's) tells.
    val mediation: IronSourceLoggers
        get() = this

    val ironSource: IronSourceLoggers
        get() = this
}
