package privacymapper

import postbid.PostBidMapper

/**
 * Maps the Inneractive units per format (the remote config's privacy section).
 */
class PrivacyMapper {
    val banner = PostBidMapper { it?.networks?.privacy?.banner }
    val interstitial = PostBidMapper { it?.networks?.privacy?.interstitial }
    val rewarded = PostBidMapper { it?.networks?.privacy?.rewarded }
}
