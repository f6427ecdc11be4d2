package interstitialmapper

import postbid.PostBidMapper

/**
 * Maps the IronSource units per format (the remote config's interstitial section).
 */
class InterstitialMapper {
    val banner = PostBidMapper { it?.networks?.interstitial?.banner }
    val interstitial = PostBidMapper { it?.networks?.interstitial?.interstitial }
    val rewarded = PostBidMapper { it?.networks?.interstitial?.rewarded }
}
