package app.dispatch2

import adpreferences.LearnMoreItem
import consentlist.ExpandableItem

/**
 * A row of an ad partner outside the IAB vendor list, with its own consent switch.
 */
internal data class OtherPartnerData(
    val info: Partner,
    val isMainSelectable: Boolean,
    val isSelected: Boolean,
    override var isExpanded: Boolean = false,
) : LearnMoreItem(5), ExpandableItem {

    val adsPartnerData: Partner get() = info

    override val ruleId: Int = info.key.hashCode()

    /** The partner: its consent key, name and description strings and policy address. */
    data class Partner(
        val key: String,
        val titleId: Int,
        val descriptionId: Int,
        val policyUrl: String,
    )
}
