/*
 * Wraps a loaded Unity banner view for the banner base class. Showing it adds the view to the
 * container's overlay and makes it visible. Destroying it unhooks the listener, then removes and
 * destroys the view.
 */
package ads.unity.banner

import android.view.View
import banner.overlay.AdContainer
import banner.overlay.BannerAdBase
import banner.overlay.OverlayProtector
import com.unity3d.services.banners.BannerView
import loading.AdLoadParams
import impression.AdRequestData
import util.PrefsFactory

internal class UnityBannerAdapter(
    unityBannerView: BannerView,
    adRequestData: AdRequestData,
    adLoadParams: AdLoadParams,
    private val bannerContainer: AdContainer,
    private val listenerProxy: ListenerProxy,
) : BannerAdBase(adRequestData, adLoadParams) {

    private var bannerView: BannerView? = unityBannerView

    init {
        listenerProxy.listener = BannerListener(this)
    }

    override fun getView(): View? = bannerView

    override fun show(): Boolean {
        val currentBanner = bannerView
        // Nothing is shown when the view is already gone or changeState(1) refuses.
        return if (currentBanner != null && changeState(1)) {
            (bannerContainer as OverlayProtector).addBannerOverlay(currentBanner)
            currentBanner.visibility = View.VISIBLE
            true
        } else {
            false
        }
    }

    override fun destroy() {
        listenerProxy.listener = null
        bannerView?.apply {
            visibility = View.GONE
            PrefsFactory.removeFromParent(this, true)
            destroy()
        }
        // Clearing the reference makes later show calls return false and getView return null.
        bannerView = null
        super.destroy()
    }
}
