package ironsourceads

import app.ads.ironsource.IronSourceConfig
import com.lorrafen.ads.AdNetwork
import core.ProviderDependencies
import providers.NetworkProvider

/**
 * The IronSource network, with its part of the ads config.
 */
class IronSourceProvider(network: AdNetwork, config: IronSourceConfig, dependencies: ProviderDependencies) : NetworkProvider(network, config, dependencies)
