/*
 * Adapts Moloco with a shared test-mode callback and an IAB consent MolocoConsumer that holds a
 * reference to this fragment. Boolean consent stays null as inherited.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkConsents
import adnetwork.MolocoConsumer
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork

@Keep
class MolocoFragment(context: Context) : BaseAdNetworkFragment(AdNetwork.MOLOCO, context) {

    override val enableTesting: IntentCallback = AdNetworkConsents.molocoEnableTesting
    override val iabConsentConsumer: IntentCallback = MolocoConsumer(this)

}
