package app.dispatch2

import adpreferences.LearnMoreItem
import app.text.FormattedText

/**
 * Header of the section of ad partners that are not in the IAB vendor list.
 */
internal data class OtherPartnerHeaderData(
    val title: String,
    val description: FormattedText,
) : LearnMoreItem(4)
