package postbid

import admob.AdMobWrapper
import app.bidding.AdMobPostBidder

/**
 * The bidding adapter's legacy bidder (selector 0): AdMob's multi-unit post-bidder.
 */
abstract class PrimaryAdapter(adMobWrapper: AdMobWrapper) : AdMobPostBidder(adMobWrapper)
