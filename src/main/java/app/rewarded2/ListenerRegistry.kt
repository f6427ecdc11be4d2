package app.rewarded2

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The listeners that the IronSource demand-only routers hand the SDK's callbacks to, and the
 * instance ids that the post-bid config reserves: a reserved id reaches only the listener bound to
 * it, never the mediator's listeners.
 */
object ListenerRegistry {

    val listeners: MutableList<ISDemandOnlyRewardedVideoListener> = CopyOnWriteArrayList()

    val interstitialListeners: MutableList<ISDemandOnlyInterstitialListener> = CopyOnWriteArrayList()

    val rewardedInstanceIds: MutableSet<String> = CopyOnWriteArraySet()

    val interstitialInstanceIds: MutableSet<String> = CopyOnWriteArraySet()

    /**
     * The rewarded routers' name for [rewardedInstanceIds].
     */
    val instanceIds: Set<String>
        get() = rewardedInstanceIds

    /**
     * The interstitial routers' name for [interstitialInstanceIds].
     */
    val postBidInstanceIds: Set<String>
        get() = interstitialInstanceIds
}
