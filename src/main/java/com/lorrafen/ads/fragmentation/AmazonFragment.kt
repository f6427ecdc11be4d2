/*
 * Binds the Amazon network to the shared IAB consent and test-mode callbacks in AdNetworkConsents.
 * The boolean consent consumer keeps the inherited null.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkConsents
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork

@Keep
class AmazonFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.AMAZON,
    context
) {

    override val iabConsentConsumer: IntentCallback = AdNetworkConsents.amazonIabConsumer
    override val enableTesting: IntentCallback = AdNetworkConsents.amazonEnableTesting

}
