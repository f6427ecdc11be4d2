package interstitialpromo

import promo.PromoProvider

/**
 * The cross promo as a source of interstitials.
 */
class PromoInterstitialSource(val provider: PromoProvider)
