package amazon

import app.ads.amazon.AmazonConfig
import com.lorrafen.ads.AdNetwork
import core.ProviderDependencies
import providers.NetworkProvider

/**
 * The Amazon network, with its part of the ads config.
 */
class AmazonProvider(network: AdNetwork, config: AmazonConfig, dependencies: ProviderDependencies) : NetworkProvider(network, config, dependencies)
