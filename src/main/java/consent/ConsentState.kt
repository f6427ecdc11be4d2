package consent

/**
 * The consent that ad networks are told about: whether consent rules apply to the user at all,
 * and which networks (by their value) the user granted.
 */
class ConsentState(val isApplied: Boolean, private val grantedNetworks: Set<String>) {

    fun isGranted(network: String): Boolean = network in grantedNetworks
}
