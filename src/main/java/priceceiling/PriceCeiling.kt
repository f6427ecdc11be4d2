package priceceiling

/**
 * The highest price that a format's mediator load may ask for, shared by the banner,
 * interstitial and rewarded controllers.
 */
interface PriceCeiling
