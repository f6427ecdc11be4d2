package app.consent.adprefs

import adpreferences.LearnMoreItem

/**
 * Purposes that are switched together. isSelected is true when all of them are on, false when
 * none is, and null when some are.
 */
data class PurposeGroupItemData(
    val groupId: Int,
    val name: String,
    val description: String,
    val purposes: List<PurposeItemData>,
    override var isExpanded: Boolean = false
) : LearnMoreItem(4), AdPrefsGroup {
    override val ruleId: Int = 31 * 4 + groupId

    override val items: List<AdPrefsItem> get() = purposes

    val isSelected: Boolean?
        get() = when {
            purposes.all { it.isSelected } -> true
            purposes.none { it.isSelected } -> false
            else -> null
        }
}
