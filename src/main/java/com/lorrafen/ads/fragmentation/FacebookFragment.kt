/*
 * Adapts Facebook so that IAB consent goes through a SwitchingCallback bound to this fragment with
 * argument 5. Test mode uses the shared AdNetworkConsents callback.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkConsents
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import app.ads.config.SwitchingCallback
import com.lorrafen.ads.AdNetwork

@Keep
class FacebookFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.FACEBOOK,
    context
) {

    override val iabConsentConsumer: IntentCallback = SwitchingCallback(this, 5)
    override val enableTesting: IntentCallback = AdNetworkConsents.facebookEnableTesting

}
