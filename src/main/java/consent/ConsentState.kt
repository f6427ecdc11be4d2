package consent

/**
 * The consent that ad networks are told about: whether consent rules apply to the user at all,
 * and which networks (by their value) the user granted; for the networks that take IAB consent,
 * which rules apply (GDPR, CCPA) and the IAB TCF and US privacy strings.
 */
class ConsentState(
    val isApplied: Boolean,
    private val grantedNetworks: Set<String>,
    val isGdprApplied: Boolean = isApplied,
    val isCcpaApplied: Boolean = false,
    val gdprConsentString: String? = null,
    val usPrivacyString: String? = null
) {

    fun isGranted(network: String): Boolean = network in grantedNetworks
}
