package adnetwork

import callback.IntentCallback
import com.lorrafen.ads.AdNetwork

/**
 * What an ad network's module offers the ads code: its network, the consumers that pass consent
 * on to the network's SDK (as a yes or no, or as IAB strings), and the switch for its test mode.
 * A null consumer means the network takes no consent that way.
 */
interface AdNetworkContract {
    val adNetwork: AdNetwork
    val boolConsentConsumer: IntentCallback?
    val iabConsentConsumer: IntentCallback?
    val enableTesting: IntentCallback?
}
