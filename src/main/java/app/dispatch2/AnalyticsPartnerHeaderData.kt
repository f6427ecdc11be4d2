package app.dispatch2

import adpreferences.LearnMoreItem
import app.text.FormattedText

/**
 * Header of the analytics partners section. [pendingRestart] shows the note that analytics
 * changes apply after the next start.
 */
internal data class AnalyticsPartnerHeaderData(
    val title: String,
    val description: FormattedText,
    val pendingRestart: Boolean,
) : LearnMoreItem(6)
