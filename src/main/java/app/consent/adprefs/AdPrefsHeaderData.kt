package app.consent.adprefs

import adpreferences.LearnMoreItem

/**
 * The switch above the list. state is true when every purpose is on, false when none is, and
 * null when some are.
 */
data class AdPrefsHeaderData(val state: Boolean?) : LearnMoreItem(1) {
    val enabled: Boolean get() = state == true
}
