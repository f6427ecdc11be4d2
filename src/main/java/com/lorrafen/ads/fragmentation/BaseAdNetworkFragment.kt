/*
 * Base for per-network adapters: it fixes the network identity and reports initialization by
 * checking NetworkRegistry.initialized. It also exposes a Completable for the init step, which is
 * built anew on each read. Subclasses override only the callbacks their network accepts, and the
 * rest stay null.
 */
package com.lorrafen.ads.fragmentation

import action.NetworkInitAction
import adnetwork.AdNetworkContract
import callback.IntentCallback
import registry.NetworkRegistry
import io.reactivex.Completable
import android.content.Context
import com.lorrafen.ads.AdNetwork
import completable.CompletableWrapper

abstract class BaseAdNetworkFragment(
    final override val adNetwork: AdNetwork,
    val context: Context
) : AdNetworkContract {

    /**
     * Check if the ad network is initialized.
     */
    open val isInitialized: Boolean get() = NetworkRegistry.initialized.contains(adNetwork)

    /**
     * Completable identifying init step has been completed for this network.
     */
    open val initCompletable: Completable get() = CompletableWrapper(NetworkInitAction(adNetwork, 2), 0)

    override val boolConsentConsumer: IntentCallback? = null
    override val iabConsentConsumer: IntentCallback? = null

    override val enableTesting: IntentCallback? = null
}
