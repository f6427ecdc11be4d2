/*
 * Adapts Ogury with a test-mode callback from OguryConsents and an IAB consent ConsentLambda built
 * from the context and this fragment, passed in that order.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.OguryConsents
import callback.IntentCallback
import android.content.Context
import androidx.annotation.Keep
import app.consent2.ConsentLambda
import com.lorrafen.ads.AdNetwork

@Keep
class OguryFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.OGURY,
    context
) {

    override val iabConsentConsumer: IntentCallback =
        ConsentLambda(6, context, this)

    override val enableTesting: IntentCallback = OguryConsents.enableTesting

}
