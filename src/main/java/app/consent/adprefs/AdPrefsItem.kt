package app.consent.adprefs

import consentlist.ExpandableItem

/**
 * A purpose row that opens to show its details; rows with a legitimate interest open when the
 * footer's legitimate-interest link is followed.
 */
interface AdPrefsItem : ExpandableItem {
    val hasLegitimateInterest: Boolean
}
