/*
 * Presents a loaded native ad as a banner. It inflates a small or medium template, binds the ad to
 * it and adds the view to the banner container, with a gravity taken from the banner position.
 * Constructing the view takes over the shared listener proxy. Destroy releases the view, the ad
 * and the proxy before the base class cleanup runs.
 */
package app.nativebanner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import impression.AdRequestData as AdData
import listener.AdListenerProxy
import app.adlistener.BannerAdListener
import loading.AdLoadParams
import app.nativetemplate.MediumTemplate
import app.nativetemplate.NativeBannerTemplate
import app.nativetemplate.SmallTemplate
import util.PrefsFactory.removeFromParent as detachFromParent
import banner.gravity.toGravity
import banner.overlay.AdContainer
import banner.overlay.BannerAdBase
import com.lorrafen.ads.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Shows a native ad inside the banner container. */
internal class NativeBannerView(
    template: NativeBannerTemplate,
    metrics: AdData,
    params: AdLoadParams,
    private val bannerContainer: AdContainer,
    private var nativeAd: NativeAd?,
    private val adListenerProxy: AdListenerProxy,
    private val useFullWidth: Boolean
) : BannerAdBase(metrics, params) {

    private var adView: ViewGroup? = null

    /**
     * MEDIUM yields a MediumTemplate, which this assignment shows is a SmallTemplate subtype, so
     * both templates share layoutRes and bind.
     */
    private val renderer: SmallTemplate = when (template) {
        NativeBannerTemplate.SMALL -> SmallTemplate()
        NativeBannerTemplate.MEDIUM -> MediumTemplate()
    }

    init {
        adListenerProxy.delegate = BannerAdListener(this)
    }

    /**
     * Each reference is nulled after release, so a repeated call only clears the proxy and runs
     * the base cleanup again.
     */
    override fun destroy() {
        adView?.let {
            it.visibility = View.GONE
            detachFromParent(it, true)
        }
        adView = null
        nativeAd?.destroy()
        nativeAd = null

        adListenerProxy.delegate = null

        super.destroy()
    }

    override fun getView(): View? {
        return adView
    }

    override fun show(): Boolean {
        // The state change decides whether showing may go ahead; when it is refused, nothing is
        // inflated or added.
        if (!changeState(1)) return false
        val context = bannerContainer.context
        val ad = nativeAd

        // Inflate the template layout and bind the native ad to it
        var view: NativeAdView? = null
        if (ad != null) {
            view = LayoutInflater.from(context).inflate(renderer.layoutRes(), null) as NativeAdView
            renderer.bind(ad, view)
            view.setNativeAd(ad)
        }

        if (view == null) return false

        // Add banner view
        val res = view.context.resources
        adView = view
        // Width fills the container when useFullWidth is set and otherwise uses a fixed dimension
        // resource. Height always matches the parent.
        val layoutParams = FrameLayout.LayoutParams(
            if (useFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else res.getDimensionPixelSize(R.dimen.mopub_banner_width),
            ViewGroup.LayoutParams.MATCH_PARENT,
            bannerContainer.bannerPosition.toGravity()
        )

        view.visibility = View.GONE
        bannerContainer.layout.addView(view, layoutParams)
        view.visibility = View.VISIBLE
        return true
    }
}
