package adnetwork

import com.lorrafen.ads.AdNetwork

/**
 * Looks up ad networks by the names that the remote config uses for them.
 */
object AdNetworkCompanion {

    /**
     * The network with exactly this name, or null for a name that no network has.
     */
    @JvmStatic
    fun fromValue(value: String): AdNetwork? = AdNetwork.values().firstOrNull { it.value == value }

    /**
     * The network with this name, ignoring case; UNKNOWN for any other name.
     */
    @JvmStatic
    fun fromKey(key: String): AdNetwork = AdNetwork.fromValue(key)
}
