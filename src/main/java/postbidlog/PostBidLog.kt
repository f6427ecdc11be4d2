package postbidlog

import java.util.logging.Logger
import logging.LogWrapper

/**
 * The post-bid auctions' logger.
 */
object PostBidLog {
    @JvmField
    val logger = LogWrapper(Logger.getLogger("com.lorrafen.postbid"))
}
