/*
 * Wraps one of three interstitial SDK objects behind the shared InterstitialImpl contract and
 * records which kind it holds, so that show and destroy can cast the untyped ad back. Each
 * constructor attaches an SDK-specific listener that receives this wrapper. Every show path asks
 * the superclass first before calling the SDK's own show.
 */
package ads.interstitial

import fullscreen.FullScreenCallbackFactory as FullScreenCallback
import android.app.Activity
import base.BaseInterstitialAd
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.inmobi.ads.InMobiInterstitial
import app.ads.interstitial.InterstitialEvents as InterstitialSettings
import inmobi.InMobiListener
import app.ads.interstitial.InterstitialEvents as MediationSettings
import impression.AdRequestData as RequestData

internal class InterstitialAdWrapper : InterstitialImpl {
    /**
     * 0 for BaseInterstitialAd, 1 for AdManagerInterstitialAd and 2 for InMobiInterstitial, fixed
     * by the constructor used.
     */
    val adType: Int
    var ad: Any?

    /**
     * Create [InterstitialAdWrapper] for Base.
     */
    constructor(
        requestData: RequestData,
        settings: InterstitialSettings,
        ad: BaseInterstitialAd
    ) : super(requestData, settings) {
        adType = 0
        this.ad = ad
        ad.listener = BaseInterstitialListener(this)
    }

    /**
     * Create [InterstitialAdWrapper] for AdManager.
     */
    constructor(
        requestData: RequestData,
        settings: MediationSettings,
        interstitial: AdManagerInterstitialAd
    ) : super(requestData, settings) {
        adType = 1
        this.ad = interstitial
        interstitial.fullScreenContentCallback = FullScreenCallback(this, 2)
    }

    /**
     * Create [InterstitialAdWrapper] for InMobi.
     */
    constructor(
        requestData: RequestData,
        settings: MediationSettings,
        interstitial: InMobiInterstitial
    ) : super(requestData, settings) {
        adType = 2
        this.ad = interstitial
        interstitial.setListener(InMobiListener(this, 0))
    }

    override fun show(placement: String, activity: Activity): Boolean {
        return when (adType) {
            0 -> {
                super.show(placement, activity) && (ad as BaseInterstitialAd).show(activity)
            }

            1 -> {
                // A null ad returns false without calling super.show. Otherwise the result is true
                // only when super.show passes and the ad's show was called.
                val ad = this.ad as AdManagerInterstitialAd?
                ad?.takeIf { super.show(placement, activity) }
                    ?.show(activity) != null
            }

            else -> {
                // The return value of the InMobi show call is discarded, so success depends only
                // on the ad being present and super.show agreeing.
                val ad = this.ad as InMobiInterstitial?
                ad != null
                        && super.show(placement, activity)
                        && ad.show().let { true }
            }
        }
    }

    override fun destroy() {
        // Only the AdManager and InMobi branches drop the ad reference, and only AdManager clears
        // its content callback; type 0 keeps both.
        when (adType) {
            1 -> {
                val ad = this.ad as AdManagerInterstitialAd?
                ad?.fullScreenContentCallback = null
                this.ad = null
                super.destroy()
            }
            2 -> {
                ad = null
                super.destroy()
            }
            else -> {
                super.destroy()
            }
        }

    }
}
