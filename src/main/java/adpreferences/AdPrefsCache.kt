package adpreferences

import bitset.EasyBitSet
import bitset.EasyBitSetBase
import vendorlist.VendorListDto
import vendorlist.VendorListStateInfo

/**
 * The ad preferences being edited: the vendor list and a working copy of its consent bits. The
 * consent flow keeps one for its screens, so the learn-more list shows choices not yet saved.
 */
class AdPrefsCache {

    var vendorList: VendorListDto? = null
        private set

    internal var stateInfo: VendorListStateInfo? = null
        private set

    /**
     * The purpose whose learn-more list is opened next.
     */
    var learnMorePurpose: VendorListDto.Purpose? = null

    /**
     * Starts editing from stored bits; with none stored, every bit starts off.
     */
    internal fun load(vendorList: VendorListDto, stored: VendorListStateInfo?) {
        val maxPurpose = vendorList.purposes.maxOfOrNull { it.id } ?: 0
        val maxVendor = vendorList.vendors.maxOfOrNull { it.id } ?: 0
        this.vendorList = vendorList
        stateInfo = VendorListStateInfo.create(
            vendorList.specificationVersion,
            vendorList.version,
            copyOf(stored?.purposes, maxPurpose),
            copyOf(stored?.legIntPurposes, maxPurpose),
            copyOf(stored?.vendors, maxVendor),
            copyOf(stored?.legIntVendors, maxVendor)
        )
    }

    private fun copyOf(bits: EasyBitSetBase?, maxId: Int): EasyBitSet =
        EasyBitSet(maxOf(maxId, bits?.maxId ?: 0)).also { copy -> bits?.ids()?.forEach { copy[it] = true } }

    /** The purposes that vendors ask consent for. */
    val consentIds: List<Int> get() = vendorList?.purposes?.map { it.id } ?: emptyList()

    /** The purposes that some vendor uses under legitimate interest. */
    val legitimateInterestIds: List<Int>
        get() = vendorList?.vendors?.flatMap { it.legIntPurposes }?.distinct()?.sorted() ?: emptyList()

    fun consents(): EasyBitSetBase = requireNotNull(stateInfo).purposes

    fun legitimateInterests(): EasyBitSetBase = requireNotNull(stateInfo).legIntPurposes

    /**
     * Sets the vendor bits from the purposes: when accepted, a vendor gets consent if every
     * purpose it asks for has consent, and legitimate interest if every purpose it uses that way
     * is allowed; otherwise every vendor bit is cleared.
     */
    fun setAccepted(accepted: Boolean) {
        val info = stateInfo ?: return
        for (vendor in vendorList?.vendors.orEmpty()) {
            info.vendors[vendor.id] = accepted && vendor.purposes.all { info.purposes[it] }
            info.legIntVendors[vendor.id] = accepted && vendor.legIntPurposes.all { info.legIntPurposes[it] }
        }
    }

    /** The purpose consents in their IABTCF_ string form, for the consent log. */
    val consentData: String get() = stateInfo?.purposes?.toBitString() ?: ""

    /**
     * A vendor's consent for a purpose of the learn-more list, or null where the purpose needs
     * none (special purposes and features).
     */
    fun hasConsent(vendorId: Int, purpose: VendorListDto.Purpose): Boolean? {
        val info = stateInfo ?: return null
        if (vendorList?.purposes?.contains(purpose) != true) return null
        return info.purposes[purpose.id] && info.vendors[vendorId]
    }

    fun clear() {
        vendorList = null
        stateInfo = null
        learnMorePurpose = null
    }
}
