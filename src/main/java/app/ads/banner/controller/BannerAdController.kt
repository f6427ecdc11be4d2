package app.ads.banner.controller

/**
 * A banner ad's controller as its impression and click callbacks (SwitchingCallback kind 1) see
 * it: the analytics of the banner on screen.
 */
class BannerAdController(val bannerAnalytics: BannerAnalytics)
