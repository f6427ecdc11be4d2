/*
 * Binds an interstitial listener to one instance id and supplies a no-op handler for every
 * callback, so subclasses override only the events they need; inside each handler the parameter
 * instanceId shadows the property.
 */
package app.rewarded2

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.logger.IronSourceError

abstract class InstanceInterstitialListener(val instanceId: String) : ISDemandOnlyInterstitialListener {
    override fun onInterstitialAdClicked(instanceId: String) {}

    override fun onInterstitialAdClosed(instanceId: String) {}

    override fun onInterstitialAdLoadFailed(instanceId: String, error: IronSourceError) {}

    override fun onInterstitialAdOpened(instanceId: String) {}

    override fun onInterstitialAdReady(instanceId: String) {}

    override fun onInterstitialAdShowFailed(instanceId: String, error: IronSourceError) {}
}
