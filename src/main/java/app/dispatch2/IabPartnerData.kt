package app.dispatch2

import adpreferences.LearnMoreItem
import consentlist.ExpandableItem
import vendorlist.VendorData

/**
 * One IAB vendor row. [purposeConsents] holds the ids of the purposes that the user has granted,
 * shown per purpose in the opened row.
 */
internal data class IabPartnerData(
    val vendorData: VendorData,
    val purposeConsents: Set<Int>,
    val isMainSelectable: Boolean,
    val isMainEnabled: Boolean,
    val isSelected: Boolean,
    var isLegIntEnabled: Boolean,
    override var isExpanded: Boolean = false,
) : LearnMoreItem(3), ExpandableItem {

    val isLegIntSelected: Boolean get() = isLegIntEnabled

    override val ruleId: Int = vendorData.id
}
