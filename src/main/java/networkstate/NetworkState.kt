package networkstate

/**
 * Whether the device has a network, and its kind ("wifi", "cellular", "ethernet", "other" or
 * "none").
 */
data class NetworkState(val connected: Boolean, val type: String)
