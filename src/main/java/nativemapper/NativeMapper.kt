package nativemapper

import postbid.PostBidMapper

/**
 * Maps the PubNative units for banners and interstitials (the remote config's nativeAd section).
 */
class NativeMapper {
    val banner = PostBidMapper { it?.networks?.nativeAd?.banner }
    val interstitial = PostBidMapper { it?.networks?.nativeAd?.interstitial }
}
