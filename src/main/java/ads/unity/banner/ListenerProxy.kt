package ads.unity.banner

import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView

/**
 * The one listener that a Unity banner view keeps: it hands each callback on to [listener], the
 * load's callback first and the loaded banner's adapter after.
 */
internal class ListenerProxy : BannerView.IListener {

    @Volatile
    var listener: BannerView.IListener? = null

    override fun onBannerLoaded(bannerAdView: BannerView) {
        listener?.onBannerLoaded(bannerAdView)
    }

    override fun onBannerClick(bannerAdView: BannerView) {
        listener?.onBannerClick(bannerAdView)
    }

    override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
        listener?.onBannerFailedToLoad(bannerAdView, errorInfo)
    }
}
