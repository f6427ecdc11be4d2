/*
 * Supplies the AppLovin network with boolean consent and test-mode callbacks. Both are
 * ContextConsumer instances built from the constructor context, and IAB consent stays null.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.ContextConsumer
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork

@Keep
class ApplovinFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.APPLOVIN, context) {

    override val boolConsentConsumer: IntentCallback = ContextConsumer(context, 0)
    override val enableTesting: IntentCallback = ContextConsumer(context, 1)

}
