package core

import com.lorrafen.ads.AdNetwork

/**
 * One bid of a post-bid network: the network, the unit that bid (null when none did) and its
 * price (CPM; 0 without a bid).
 */
data class BidResult(val adNetwork: AdNetwork, val adUnitId: String?, val price: Double)
