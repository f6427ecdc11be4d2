package consent

/**
 * The choices of the partners screen: consent and legitimate interest per IAB vendor id, and
 * consent per other partner key. Whoever opens the screen hands it in with the current choices.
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
}
