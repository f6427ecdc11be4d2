/*
 * Adapts InMobi with a test-mode callback from InMobiConsents and an IAB consent SwitchingCallback
 * bound to this fragment. Boolean consent stays null as inherited.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.InMobiConsents
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import app.ads.config.SwitchingCallback
import com.lorrafen.ads.AdNetwork

@Keep
class InMobiFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.INMOBI,
    context
) {

    override val enableTesting: IntentCallback = InMobiConsents.enableTesting
    override val iabConsentConsumer: IntentCallback = SwitchingCallback(this, 6)
}
