/*
 * Adapts RenlaRix with an IAB consent FragmentConsumer over this fragment and a shared test-mode
 * callback. Creating an instance also makes a static RenlaRixSettings call, so the setting is
 * reapplied on every construction rather than kept per instance.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkConsents
import adnetwork.FragmentConsumer
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.video.ClickthroughBehaviour

@Keep
class RenlaRixFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.RENLARIX,
    context
) {

    /**
     * Runs before the property initializers below, because init blocks and initializers execute in
     * declaration order.
     */
    init {
        // Restrict video clickthrough to the call-to-action only.
        RenlaRixSettings.setVideoClickthroughBehaviour(ClickthroughBehaviour.CTA_ONLY)
    }

    override val iabConsentConsumer: IntentCallback = FragmentConsumer(this)
    override val enableTesting: IntentCallback = AdNetworkConsents.renlaRixEnableTesting
}
