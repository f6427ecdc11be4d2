package app.consent.adprefs

import consentlist.ExpandableItem

/**
 * A row that holds purpose rows and opens to show them.
 */
interface AdPrefsGroup : ExpandableItem {
    val items: List<AdPrefsItem>
}
