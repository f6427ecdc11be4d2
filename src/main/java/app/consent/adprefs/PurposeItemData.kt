package app.consent.adprefs

import adpreferences.LearnMoreItem
import vendorlist.VendorListDto

/**
 * A purpose and whether the user consents to it.
 */
data class PurposeItemData(
    val purpose: VendorListDto.Purpose,
    var isSelected: Boolean,
    override val hasLegitimateInterest: Boolean,
    override var isExpanded: Boolean = false
) : LearnMoreItem(3), AdPrefsItem {
    override val ruleId: Int = 31 * 3 + purpose.id
}
