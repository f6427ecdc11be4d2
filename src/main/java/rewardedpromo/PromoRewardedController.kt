package rewardedpromo

/**
 * Lets the cross promo stand in for a rewarded ad.
 */
class PromoRewardedController(val source: PromoRewardedSource)
