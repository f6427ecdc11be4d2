package crosspromo

/**
 * The app's cross promo, which stands in for an interstitial or a rewarded ad with the app's own
 * campaigns.
 */
interface CrossPromo
