package app.session

/**
 * The type under which the cross-promo takes the SDK config's owner (SdkConfigManager): the
 * cross-promo config that it loads and stores after each SDK config update.
 */
internal interface CrossPromoConfigProvider
