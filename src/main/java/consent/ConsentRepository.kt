package consent

/**
 * The choices made on the partners screen: consent and legitimate interest per IAB vendor id, and
 * consent per other partner key. Nothing is written back until the screen saves.
 */
class ConsentRepository(
    vendorConsents: Set<Int> = emptySet(),
    legIntConsents: Set<Int> = emptySet(),
    partnerConsents: Set<String> = emptySet(),
) {
    private val vendorConsents = vendorConsents.toMutableSet()
    private val legIntConsents = legIntConsents.toMutableSet()
    private val partnerConsents = partnerConsents.toMutableSet()

    fun hasVendorConsent(vendorId: Int): Boolean = vendorId in vendorConsents

    fun setVendorConsent(vendorId: Int, granted: Boolean) {
        if (granted) vendorConsents.add(vendorId) else vendorConsents.remove(vendorId)
    }

    fun hasLegIntConsent(vendorId: Int): Boolean = vendorId in legIntConsents

    fun setLegIntConsent(vendorId: Int, granted: Boolean) {
        if (granted) legIntConsents.add(vendorId) else legIntConsents.remove(vendorId)
    }

    fun hasPartnerConsent(key: String): Boolean = key in partnerConsents

    fun setPartnerConsent(key: String, granted: Boolean) {
        if (granted) partnerConsents.add(key) else partnerConsents.remove(key)
    }

    /** Vendor ids with consent, for the consent string. */
    fun vendorConsents(): Set<Int> = vendorConsents.toSet()

    /** Vendor ids with legitimate interest, for the consent string. */
    fun legIntConsents(): Set<Int> = legIntConsents.toSet()

    /** Other partner keys with consent. */
    fun partnerConsents(): Set<String> = partnerConsents.toSet()
}
