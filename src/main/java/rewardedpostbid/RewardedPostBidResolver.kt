package rewardedpostbid

import common.ParamBundle
import postbid.PostBidFormatConfig

/**
 * Picks the rewarded ad's post-bid sources from its config; the bundle's slots hold, in order,
 * the mediator provider, the mediator manager, the Amazon provider, the price ceiling and the bid
 * logger.
 */
class RewardedPostBidResolver(val config: PostBidFormatConfig, val params: ParamBundle, val info: Any) {
    val mediator: Any? get() = params.first
    val mediatorManager: Any? get() = params.second
    val amazonProvider: Any? get() = params.third
    val priceCeiling: Any? get() = params.fourth
    val bidLogger: Any? get() = params.fifth
}
