package mediation

import android.content.Context
import com.lorrafen.ads.AdNetwork
import config.AdConfig
import core.ProviderDependencies
import lambdas.FailureCallback
import providers.NetworkProvider

/**
 * An ad network provider that starts its network's SDK itself. A new config goes through
 * [setup], which a network overrides to act on its own config.
 */
abstract class NetworkInitializer(network: AdNetwork, config: AdConfig, helper: ProviderDependencies) :
    NetworkProvider(network, config, helper) {

    val context: Context
        get() = dependencies.application

    abstract fun initialize(onSuccess: InitSuccessCallback, onFailure: FailureCallback)

    override fun applyConfig(config: Any) {
        setup(config as AdConfig)
    }

    open fun setup(config: AdConfig) {
        super.applyConfig(config)
    }
}
