package rewardedpromo

import promo.PromoProvider

/**
 * The cross promo as a source of rewarded ads.
 */
class PromoRewardedSource(val provider: PromoProvider)
