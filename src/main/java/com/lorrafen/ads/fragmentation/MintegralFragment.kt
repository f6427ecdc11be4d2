/*
 * Adapts Mintegral with an IAB consent ConsentLambda bound to this fragment and its context, plus
 * a shared test-mode callback. It also adds a helper that runs a block and retries it on the UI
 * thread if it throws.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkConsents
import callback.IntentCallback
import callback.NoArgCallback
import android.content.Context
import androidx.annotation.Keep
import app.consent2.ConsentLambda
import com.applovin.sdk.AppLovinSdkUtils
import com.lorrafen.ads.AdNetwork

@Keep
class MintegralFragment(context: Context) : BaseAdNetworkFragment(
    AdNetwork.MINTEGRAL,
    context
) {

    override val iabConsentConsumer: IntentCallback = ConsentLambda(5, this, context)
    override val enableTesting: IntentCallback = AdNetworkConsents.mintegralEnableTesting

    /**
     * Runs [block] on the calling thread. In case any exception is thrown re-runs block on
     * UI thread.
     */
    fun safeCallOnBackgroundThread(block: NoArgCallback) {
        try {
            block.invoke()
        } catch (exception: Exception) {
            // Only Exception subclasses trigger the retry. The block then runs a second time, so
            // effects of the failed first attempt are not undone.
            AppLovinSdkUtils.runOnUiThread { block.invoke() }
        }
    }

}
