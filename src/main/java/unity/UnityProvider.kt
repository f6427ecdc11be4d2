package unity

import app.ads.unity.UnityConfig
import com.lorrafen.ads.AdNetwork
import core.ProviderDependencies
import providers.NetworkProvider

/**
 * The Unity Ads network, with its part of the ads config.
 */
class UnityProvider(network: AdNetwork, config: UnityConfig, dependencies: ProviderDependencies) : NetworkProvider(network, config, dependencies)
