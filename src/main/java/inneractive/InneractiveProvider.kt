package inneractive

import ads.config.InneractiveConfig
import com.lorrafen.ads.AdNetwork
import core.ProviderDependencies
import providers.NetworkProvider

/**
 * The Inneractive network, with its part of the ads config.
 */
class InneractiveProvider(network: AdNetwork, config: InneractiveConfig, dependencies: ProviderDependencies) : NetworkProvider(network, config, dependencies)
