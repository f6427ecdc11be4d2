package app.dispatch2

import adpreferences.LearnMoreItem
import app.text.FormattedText
import consentlist.ExpandableItem

/**
 * A row of an analytics partner. Its consent and legitimate interest are kept under
 * [Analytics.key].
 */
internal data class AnalyticsPartnerData(
    val analytics: Analytics,
    val isMainSelectable: Boolean,
    val isMainEnabled: Boolean,
    val isSelected: Boolean,
    val isLegIntSelected: Boolean,
    override var isExpanded: Boolean = false,
) : LearnMoreItem(7), ExpandableItem {

    override val ruleId: Int = analytics.key.hashCode()

    /** The analytics partner; a null [privacyPolicyUrl] hides the policy link. */
    data class Analytics(
        val key: String,
        val titleResId: Int,
        val description: FormattedText,
        val legIntPurposes: List<Int>,
        val privacyPolicyUrl: String?,
    )
}
