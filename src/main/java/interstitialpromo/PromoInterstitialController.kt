package interstitialpromo

import app.session2.SessionTracker
import promoconfig.CrossPromoConfig
import settings.AdsSettings

/**
 * Lets the cross promo stand in for an interstitial by its config's rules, read against the
 * session and the impressions kept in the ads settings.
 */
class PromoInterstitialController(
    val config: CrossPromoConfig,
    val source: PromoInterstitialSource,
    val sessionTracker: SessionTracker,
    val adsSettings: AdsSettings
)
