package postbidlog

import java.util.logging.Logger
import logging.LogWrapper

/**
 * The post-bid auctions' logger.
 */
object PostBidLog {
    @JvmField
    val logger = LogWrapper(Logger.getLogger("com.lorrafen.postbid"))

    // app/ads/callbacks/PostBidAttemptTracker, Z4/AdMobInterstitialLoader (as InMobiLogger), rewarded/RewardedLoader: the
    // same logger, as they name it.
    val channel: LogWrapper
        get() = logger

    val log: LogWrapper
        get() = logger
}
