package providers

import com.lorrafen.ads.AdNetwork
import core.ProviderDependencies

/**
 * An ad network as the ad controllers see it: its part of the ads config, which [applyConfig]
 * replaces when a new config arrives, and what it is built with.
 */
open class NetworkProvider(val network: AdNetwork, config: Any, val dependencies: ProviderDependencies) {
    @Volatile
    var config: Any = config
        private set

    /**
     * How the provider's log lines name it.
     */
    val tag: String
        get() = "[${network.value}]"

    open fun applyConfig(config: Any) {
        this.config = config
    }
}
