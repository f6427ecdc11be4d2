package ads.log

import logging.LogWrapper
import java.util.logging.Logger

/**
 * The mediation logger of the ads module: the main and bidding loads and their auction.
 */
object MediationLog {
    @JvmField
    val log = LogWrapper(Logger.getLogger("com.lorrafen.ads.mediation"))
}
