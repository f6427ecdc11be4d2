package applies

/**
 * One answer of the applies server: the region, the vendor list version it asks for, and whether
 * consent must be posted again.
 */
internal data class AppliesData(
    val region: Region,
    val vendorListVersion: Int,
    val postForce: Boolean,
)
