package vendorlist

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData

/**
 * One vendor of the IAB vendor list as the partners screen shows it. [storageDuration] is the
 * cookie max age in seconds, null when the vendor declares none.
 */
data class VendorData(
    val id: Int,
    val name: String,
    val purposes: List<PurposeData>,
    val legIntPurposes: List<PurposeData>,
    val otherLegInt: List<PurposeData>,
    val specialPurposes: List<PurposeData>,
    val features: List<PurposeData>,
    val dataCategories: List<PurposeData>,
    val storageDuration: Long?,
    val privacyPolicyUrl: String,
    val legalUrl: String,
)
