/*
 * Adapts Unity with a boolean consent ContextConsumer built from the constructor context and a
 * shared test-mode callback from AdNetworkConsents. IAB consent stays null.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkConsents
import adnetwork.ContextConsumer
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork

@Keep
class UnityFragment(context: Context) : BaseAdNetworkFragment(AdNetwork.UNITY, context) {

    override val boolConsentConsumer: IntentCallback = ContextConsumer(context, 2)
    override val enableTesting: IntentCallback = AdNetworkConsents.unityEnableTesting

}
