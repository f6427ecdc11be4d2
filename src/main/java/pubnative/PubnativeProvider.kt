package pubnative

import app.ads.pubnative.PubNativeConfig
import com.lorrafen.ads.AdNetwork
import core.ProviderDependencies
import providers.NetworkProvider

/**
 * The Pubnative network, with its part of the ads config.
 */
class PubnativeProvider(network: AdNetwork, config: PubNativeConfig, dependencies: ProviderDependencies) : NetworkProvider(network, config, dependencies)
