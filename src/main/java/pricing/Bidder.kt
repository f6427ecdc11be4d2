package pricing

import com.lorrafen.ads.AdNetwork
import core.BidResult
import java.util.SortedMap
import java.util.TreeMap

/**
 * A network that bids in the post-bid auction: whether it may bid now, the units it bids with,
 * and its bid within a time limit. [kind] tells which of the bidding adapter's bidders it is
 * (0 the legacy one, 1 the new one).
 */
abstract class Bidder(val kind: Int = 0) {

    abstract val adNetwork: AdNetwork

    abstract val isEnabled: Boolean

    abstract val isInitialized: Boolean

    /**
     * The unit that the bid comes from, when it bids with one.
     */
    open val adSource: String?
        get() = null

    /**
     * The units that it bids with, by their floor.
     */
    open fun adUnitIds(): SortedMap<*, *> = TreeMap<Double, String>()

    /**
     * The best bid within [timeoutS] seconds.
     */
    abstract fun getBid(timeoutS: Double): BidResult

    /**
     * Up to [count] bids within [timeout] seconds, best first.
     */
    abstract fun getBids(timeout: Double, count: Int): List<BidResult>
}
