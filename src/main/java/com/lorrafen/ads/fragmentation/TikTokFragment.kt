/*
 * Adapts TikTok with only an IAB consent SwitchingCallback bound to this fragment. Boolean consent
 * and test mode stay null as inherited.
 */
package com.lorrafen.ads.fragmentation

import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import app.ads.config.SwitchingCallback
import com.lorrafen.ads.AdNetwork

@Keep
class TikTokFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.TIKTOK,
    context
) {

    override val iabConsentConsumer: IntentCallback = SwitchingCallback(this, 8)

}
