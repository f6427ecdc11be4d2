package app.dispatch2

import adpreferences.LearnMoreItem
import consentlist.ExpandableItem

/**
 * A row of a vendor of Google's additional consent (AGAP) list.
 */
internal data class AgapPartnerData(
    val vendor: Vendor,
    val isMainSelectable: Boolean,
    val isSelected: Boolean,
    override var isExpanded: Boolean = false,
) : LearnMoreItem(9), ExpandableItem {

    override val ruleId: Int = vendor.id

    /** The vendor as the additional consent list names it. */
    data class Vendor(
        val id: Int,
        val name: String,
        val policyUrl: String,
    )
}
