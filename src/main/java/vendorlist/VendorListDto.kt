package vendorlist

/**
 * The vendor list as the app ships it (res/raw/vendor_list.json, one per language): the IAB
 * purposes, special purposes and features by id, and the vendors with the purposes each uses.
 */
data class VendorListDto(
    val specificationVersion: Int,
    val version: Int,
    val language: String,
    val purposes: List<Purpose>,
    val specialPurposes: List<Purpose> = emptyList(),
    val features: List<Purpose> = emptyList(),
    val vendors: List<Vendor>,
) {
    /** A purpose, special purpose or feature. */
    data class Purpose(val id: Int, val name: String, val description: String)

    /** A vendor and the ids it asks consent for, or uses under legitimate interest. */
    data class Vendor(
        val id: Int,
        val name: String,
        val purposes: List<Int> = emptyList(),
        val legIntPurposes: List<Int> = emptyList(),
        val specialPurposes: List<Int> = emptyList(),
        val features: List<Int> = emptyList(),
        val policyUrl: String? = null,
    )
}

typealias ConsentVendorList = VendorListDto
