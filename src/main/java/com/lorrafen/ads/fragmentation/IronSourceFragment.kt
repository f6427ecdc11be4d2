/*
 * Adapts ironSource with boolean consent and test-mode callbacks, both taken from
 * AdNetworkConsents. IAB consent stays null because this class does not override it.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkConsents
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork

@Keep
class IronSourceFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.IRONSOURCE,
    context
) {

    override val boolConsentConsumer: IntentCallback = AdNetworkConsents.ironSourceBoolConsumer
    override val enableTesting: IntentCallback = AdNetworkConsents.ironSourceEnableTesting

}
