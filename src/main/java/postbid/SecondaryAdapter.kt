package postbid

import admob.AdMobWrapper
import app.bidding.AdMobPostBidRewardedBase

/**
 * The bidding adapter's new bidder (selector 1): AdMob's single-unit post-bidder.
 */
abstract class SecondaryAdapter(adMobWrapper: AdMobWrapper) : AdMobPostBidRewardedBase(adMobWrapper)
