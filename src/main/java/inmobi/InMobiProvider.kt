package inmobi

import app.ads.inmobi.InMobiConfig
import com.lorrafen.ads.AdNetwork
import core.ProviderDependencies
import providers.NetworkProvider

/**
 * The InMobi network, with its part of the ads config.
 */
class InMobiProvider(network: AdNetwork, config: InMobiConfig, dependencies: ProviderDependencies) : NetworkProvider(network, config, dependencies)
