/*
 * Gives the Pubnative network only a test-mode callback from AdNetworkConsents. Both consent
 * consumers keep the inherited null.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkConsents
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork

@Keep
class PubnativeFragment(context: Context) : BaseAdNetworkFragment(AdNetwork.PUBNATIVE, context) {

    override val enableTesting: IntentCallback = AdNetworkConsents.pubnativeEnableTesting

}
