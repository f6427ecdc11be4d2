package app.dispatch2

import adpreferences.LearnMoreItem
import app.text.FormattedText

/**
 * Header of the IAB vendors section; its label opens the vendors' explanation.
 */
internal data class IabPartnerHeaderData(
    val title: String,
    val description: FormattedText,
) : LearnMoreItem(2)
