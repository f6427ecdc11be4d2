package app.consent.adprefs

import adpreferences.LearnMoreItem
import vendorlist.VendorListDto

/**
 * A feature that vendors use to serve the purposes; it has no switch.
 */
data class FeatureItemData(val purpose: VendorListDto.Purpose) : LearnMoreItem(6) {
    override val ruleId: Int = 31 * 6 + purpose.id
}
