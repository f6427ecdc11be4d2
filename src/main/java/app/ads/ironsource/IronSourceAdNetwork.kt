/*
 * Initializes the IronSource SDK with the configured app key and the legacy interstitial, rewarded
 * and banner formats, and reports the result through InitCallback. Setup narrows the generic
 * config to IronSourceConfig, runs the base setup, then refills the shared ListenerRegistry
 * instance id sets from that config's post-bid rewarded and interstitial settings.
 */
package app.ads.ironsource

import app.rewarded2.ListenerRegistry
import com.lorrafen.ads.AdNetwork
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.ironsourceads.IronSourceAds
import core.ProviderDependencies as NetworkDependencies
import app.ads.ironsource.IronSourceConfig
import lambdas.FailureCallback
import mediation.InitSuccessCallback
import mediation.NetworkInitializer
import config.AdConfig as NetworkConfig

/**
 * IronSource network implementation
 */
class IronSourceAdNetwork(
    network: AdNetwork,
    config: NetworkConfig,
    helper: NetworkDependencies
) : NetworkInitializer(network, config, helper), IronSourceProvider {

    override fun initialize(onSuccess: InitSuccessCallback, onFailure: FailureCallback) {
        // The cast throws ClassCastException if the inherited config is not an IronSourceConfig.
        val initConfig = InitRequest.Builder((config as IronSourceConfig).appKey)
            .withLegacyAdFormats(
                listOf(
                    IronSourceAds.AdFormat.INTERSTITIAL,
                    IronSourceAds.AdFormat.REWARDED,
                    IronSourceAds.AdFormat.BANNER,
                )
            )
            .build()

        IronSourceAds.init(
            context,
            initConfig,
            InitCallback(onSuccess, onFailure)
        )
    }

    override fun setup(config: NetworkConfig) {
        applyConfig(config as IronSourceConfig)
    }

    fun applyConfig(config: IronSourceConfig) {
        super.setup(config)

        // Clearing first makes each setup replace the ids instead of piling them up over repeated
        // calls; only the map values are kept.
        ListenerRegistry.rewardedInstanceIds.apply {
            clear()
            addAll(config.postBidRewardedConfig.instanceIds.values)
        }
        ListenerRegistry.interstitialInstanceIds.apply {
            clear()
            addAll(config.postBidInterstitialConfig.instanceIds.values)
        }
    }
}
