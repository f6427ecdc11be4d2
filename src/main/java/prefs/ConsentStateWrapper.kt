package prefs

import vendorlist.ConsentVendorList

/**
 * A vendor list handed on as a consent step's value.
 */
data class ConsentStateWrapper(val vendorList: ConsentVendorList)
