package app.consent.adprefs

import adpreferences.LearnMoreItem

/**
 * A section title of the list.
 */
data class AdPrefsLabelData(val title: String) : LearnMoreItem(2) {
    override val ruleId: Int = title.hashCode()
}
