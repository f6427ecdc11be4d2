package interstitialpromo

import app.session2.SessionTracker

/**
 * Lets the cross promo stand in for an interstitial by its config's rules, read against the
 * session and the impressions kept in the ads settings.
 */
class PromoInterstitialController(
    val config: Any,
    val source: PromoInterstitialSource,
    val sessionTracker: SessionTracker,
    val adsSettings: Any
)
