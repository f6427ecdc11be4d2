package configutil

/**
 * The AdMob mapper of each ad format, set by the config mapper that uses them.
 */
class FormatMappers {
    var banner: Any? = null
    var nativeAd: Any? = null
    var interstitial: Any? = null
    var rewarded: Any? = null
}
