package gam

import app.ads.gam.GoogleAdManagerConfig
import com.lorrafen.ads.AdNetwork
import core.ProviderDependencies
import providers.NetworkProvider

/**
 * The Google Ad Manager network, with its part of the ads config.
 */
class GoogleAdManagerProvider(network: AdNetwork, config: GoogleAdManagerConfig, dependencies: ProviderDependencies) : NetworkProvider(network, config, dependencies)
