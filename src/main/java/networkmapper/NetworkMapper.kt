package networkmapper

import postbid.PostBidMapper

/**
 * Maps the Amazon units per format (the remote config's mediator section).
 */
class NetworkMapper {
    val banner = PostBidMapper { it?.networks?.mediator?.banner }
    val interstitial = PostBidMapper { it?.networks?.mediator?.interstitial }
    val rewarded = PostBidMapper { it?.networks?.mediator?.rewarded }
}
