package bidmachine

import app.ads.bidmachine.BidMachineConfig
import com.lorrafen.ads.AdNetwork
import core.ProviderDependencies
import providers.NetworkProvider

/**
 * The BidMachine network, with its part of the ads config.
 */
class BidMachineProvider(network: AdNetwork, config: BidMachineConfig, dependencies: ProviderDependencies) : NetworkProvider(network, config, dependencies)
