package vendorlist

/**
 * Ids read from a vendor list for its default consent bit sets. A null id set means every id.
 */
internal object VendorListUtils {

    /** Every purpose is asked for by default. */
    val defaultPurposeIds: Set<Number>? = null

    /** Purposes 2 to 11 are the ones that may run under legitimate interest. */
    val defaultLegIntPurposeIds: Set<Number>? = (2..11).toSet()

    fun maxPurposeId(purposes: List<VendorListDto.Purpose>): Int = purposes.maxOfOrNull { it.id } ?: 0

    fun maxVendorId(vendors: List<VendorListDto.Vendor>): Int = vendors.maxOfOrNull { it.id } ?: 0

    fun allVendorIds(vendors: List<VendorListDto.Vendor>): Set<Number> = vendors.map { it.id }.toSet()

    /** Vendors that ask for consent to at least one purpose. */
    fun consentVendorIds(vendors: List<VendorListDto.Vendor>): Set<Number> =
        vendors.filter { it.purposes.isNotEmpty() }.map { it.id }.toSet()

    fun legIntVendorIds(vendors: List<VendorListDto.Vendor>): Set<Number> =
        vendors.filter { it.legIntPurposes.isNotEmpty() }.map { it.id }.toSet()
}
