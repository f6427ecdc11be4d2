package config

import adtype.AdProvider
import adtype.AdSlotConfig
import com.lorrafen.ads.AdNetwork

/**
 * One ad network's part of the remote config: the network it is for, whether it is on, and
 * whether it serves a given slot through a given provider.
 */
interface AdConfig {
    val isEnabled: Boolean
    val adNetwork: AdNetwork

    fun isEnabledFor(adType: AdSlotConfig, adProvider: AdProvider): Boolean
}
