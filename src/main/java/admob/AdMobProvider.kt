package admob

import ads.AdMobConfigImpl
import com.lorrafen.ads.AdNetwork
import core.ProviderDependencies
import providers.NetworkProvider

/**
 * The AdMob network, with its part of the ads config.
 */
class AdMobProvider(network: AdNetwork, config: AdMobConfigImpl, dependencies: ProviderDependencies) : NetworkProvider(network, config, dependencies)
