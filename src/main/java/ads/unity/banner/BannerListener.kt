package ads.unity.banner

import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView

/**
 * A loaded Unity banner's listener: a click moves its [adapter] to the clicked state.
 */
internal class BannerListener(private val adapter: UnityBannerAdapter) : BannerView.IListener {

    override fun onBannerLoaded(bannerAdView: BannerView) = Unit

    override fun onBannerClick(bannerAdView: BannerView) {
        adapter.changeState(2)
    }

    override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) = Unit
}
