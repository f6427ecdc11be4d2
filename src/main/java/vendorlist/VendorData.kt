package vendorlist

/**
 * One vendor of the IAB vendor list as the partners screen shows it, with its purposes resolved
 * from their ids. [storageDuration] is the cookie max age in seconds, null when the vendor
 * declares none.
 */
data class VendorData(
    val id: Int,
    val name: String,
    val purposes: List<VendorListDto.Purpose>,
    val legIntPurposes: List<VendorListDto.Purpose>,
    val otherLegInt: List<VendorListDto.Purpose>,
    val specialPurposes: List<VendorListDto.Purpose>,
    val features: List<VendorListDto.Purpose>,
    val dataCategories: List<VendorListDto.Purpose>,
    val storageDuration: Long?,
    val privacyPolicyUrl: String,
    val legalUrl: String,
) {
    companion object {
        /** The vendor with the purposes, special purposes and features of [list] that it names. */
        fun from(list: VendorListDto, vendor: VendorListDto.Vendor): VendorData {
            fun pick(all: List<VendorListDto.Purpose>, ids: List<Int>) = ids.mapNotNull { id -> all.firstOrNull { it.id == id } }
            return VendorData(
                id = vendor.id,
                name = vendor.name,
                purposes = pick(list.purposes, vendor.purposes),
                legIntPurposes = pick(list.purposes, vendor.legIntPurposes),
                otherLegInt = emptyList(),
                specialPurposes = pick(list.specialPurposes, vendor.specialPurposes),
                features = pick(list.features, vendor.features),
                dataCategories = emptyList(),
                storageDuration = null,
                privacyPolicyUrl = vendor.policyUrl.orEmpty(),
                legalUrl = vendor.policyUrl.orEmpty(),
            )
        }
    }
}
