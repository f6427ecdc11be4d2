/*
 * Adapts Inneractive and holds a consent state until the network's init step completes. It then
 * hands that state to the IAB SwitchingCallback once and clears it.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkConsents
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import app.ads.config.SwitchingCallback
import consent.ConsentState as ConsentAds
import io.reactivex.functions.Action
import com.lorrafen.ads.AdNetwork

@Keep
class InneractiveFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.INNERACTIVE,
    context
) {

    override val iabConsentConsumer: IntentCallback = SwitchingCallback(this, 7)
    override val enableTesting: IntentCallback = AdNetworkConsents.inneractiveEnableTesting

    @JvmField
    var consentAds: ConsentAds? = null

    /**
     * Declared after iabConsentConsumer so the callback is already assigned even if
     * initCompletable completes during subscribe.
     */
    init {
        //Deliver pending consent, if any, after the network is initialized
        initCompletable.subscribe(Action {
            consentAds?.let { iabConsentConsumer.invoke(it) }
            consentAds = null
        })
    }

}
