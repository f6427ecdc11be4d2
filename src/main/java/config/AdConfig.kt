package config

import com.lorrafen.ads.AdNetwork

/**
 * One ad network's part of the remote config: the network it is for and whether it is on.
 */
interface AdConfig {
    val isEnabled: Boolean
    val adNetwork: AdNetwork
}
