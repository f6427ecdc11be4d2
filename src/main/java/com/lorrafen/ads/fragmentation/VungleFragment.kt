/*
 * Gives Vungle only a boolean consent callback from AdNetworkConsents. IAB consent and test mode
 * keep the inherited null.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkConsents
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork

@Keep
class VungleFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.VUNGLE,
    context
) {

    override val boolConsentConsumer: IntentCallback = AdNetworkConsents.vungleBoolConsumer

}
