package app.consent.adprefs

import adpreferences.LearnMoreItem

/**
 * A special purpose: vendors use it without asking, so it has no switch.
 */
data class SpecialPurposeItemData(
    val id: Int,
    val name: String,
    val description: String
) : LearnMoreItem(5) {
    override val ruleId: Int = 31 * 5 + id
}
