package app.ads.banner

/**
 * Asks for a banner on each tick (SwitchingCallback kind 2 logs the tick and runs [onTick]).
 */
class BannerNeededTicker(val onTick: () -> Unit)
