package promoconfig

/**
 * The rules that let a cross promo stand in for an interstitial (see [CrossPromoConfigImpl]).
 */
interface CrossPromoConfig
