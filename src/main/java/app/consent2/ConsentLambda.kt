package app.consent2

import ads.facebook.FacebookAnalytics
import app.ads.reuse.MediatorReuseController
import app.nativead.DispatchLambda
import com.facebook.FacebookSdk
import com.lorrafen.ads.fragmentation.MintegralFragment
import mediator.MediatorAd

import com.lorrafen.ads.fragmentation.OguryFragment
import com.ogury.sdk.Ogury
import consent.ConsentState
import android.content.Context
import privacy.ConsentChoice

/**
 * One consent consumer class for several callers, chosen by `kind`. `target` and `argument` are
 * cast per kind, and the value it is invoked with is the consent to hand on.
 * Kind 4: `target` is the mediator reuse controller and `argument` its ad; an event of the ad while
 * it is the current one marks when it came and the waterfall that it won, which a reuse reports.
 * Kind 5: `target` is the Mintegral fragment; the consent state goes to the Mintegral SDK through
 * the fragment's safeCallOnBackgroundThread.
 * Kind 6: `target` is the context and `argument` the Ogury fragment; where GDPR applies, Ogury is
 * told whether the user granted it, with the IAB TCF string.
 * Kind 12: `target` is the Facebook analytics adapter and `argument` the user's consent, applied once
 * the SDK has started: with consent, its collection is turned on and its data used in full;
 * without, collection is off and the SDK is told to limit its data use.
 */
class ConsentLambda(val kind: Int, val target: Any?, val argument: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> {
                val controller = target as MediatorReuseController
                val ad = argument as MediatorAd
                if (controller.currentAd === ad) {
                    controller.startTimestamp = System.currentTimeMillis()
                    controller.waterfallInfo = ad.waterfallInfo()
                }
            }
            5 -> {
                val fragment = target as MintegralFragment
                fragment.safeCallOnBackgroundThread { DispatchLambda(13, value, fragment).invoke() }
            }
            6 -> {
                val consent = value as ConsentState
                if (consent.isGdprApplied) {
                    val fragment = argument as OguryFragment
                    Ogury.setConsent(target as Context, consent.isGranted(fragment.adNetwork.value), consent.gdprConsentString)
                }
            }
            12 -> {
                val adapter = target as FacebookAnalytics
                if ((argument as ConsentChoice).granted) {
                    FacebookSdk.setDataProcessingOptions(arrayOf())
                    adapter.resume()
                } else {
                    FacebookSdk.setDataProcessingOptions(arrayOf("LDU"))
                    adapter.pause()
                }
            }
        }
        return Unit
    }
}
