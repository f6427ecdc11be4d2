package app.consent.adprefs

import adpreferences.LearnMoreItem

/**
 * The footer rows: the text with the legitimate-interest link (view type 0) and the card that
 * opens the partner list (view type 7).
 */
object AdPrefsFooterTextData : LearnMoreItem(0)

object AdPrefsFooterData : LearnMoreItem(7)
