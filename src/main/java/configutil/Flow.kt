package configutil

import auctionmapper.AuctionConfigMapper
import mediatormapper.RewardedMediatorMapper

/**
 * The rewarded format's auction and mediator mappers.
 */
class Flow {
    var auctionMapper: Any = AuctionConfigMapper(2)
    var mediatorMapper: Any = RewardedMediatorMapper()
}
