package adcontroller

import adtype.AdProvider
import adtype.AdSlotConfig
import com.lorrafen.ads.AdNetwork

/**
 * The state of an ad slot's last load, saved so that it can be read back once after a restart:
 * the slot, the impression, and the provider, network and creative that served it when known.
 */
data class AdControllerLoadState(
    val slotConfig: AdSlotConfig,
    val impressionId: String,
    val provider: AdProvider? = null,
    val network: AdNetwork? = null,
    val creativeId: String = ""
)
