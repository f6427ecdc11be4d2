/*
 * Defines a base for rewarded-video listeners that are tied to one instance id. Every callback is
 * a no-op, so a subclass overrides only the events it handles, and the router in this package
 * matches callbacks to it by instanceId.
 */
package app.rewarded2

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

/**
 * The constructor is internal, so only code in this module can subclass it. instanceId is the only
 * key the router compares against the id the SDK passes in.
 */
abstract class InstanceRewardedVideoListener internal constructor(
    val instanceId: String,
) : ISDemandOnlyRewardedVideoListener {
    override fun onRewardedVideoAdClicked(instanceId: String) {
    }

    override fun onRewardedVideoAdClosed(instanceId: String) {
    }

    override fun onRewardedVideoAdLoadFailed(
        instanceId: String,
        error: IronSourceError,
    ) {
    }

    override fun onRewardedVideoAdLoadSuccess(instanceId: String) {
    }

    override fun onRewardedVideoAdOpened(instanceId: String) {
    }

    override fun onRewardedVideoAdRewarded(instanceId: String) {
    }

    override fun onRewardedVideoAdShowFailed(
        instanceId: String,
        error: IronSourceError,
    ) {
    }
}
