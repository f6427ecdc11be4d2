/*
 * Holds six shared one-argument functions, selected by kind, that GdprConsentManager uses as Rx
 * map and filter steps. Each casts its input, so a value of the wrong type throws instead of
 * returning a result.
 */
package consent.gdpr

import app.consent3.ConsentStep
import applies.Region
import prefs.ConsentStateWrapper
import vendorlist.ConsentVendorList

class ConsentPredicate private constructor(private val kind: Int) : (Any?) -> Any? {

    companion object {
        val REGION_MAPPER = ConsentPredicate(0)
        val VENDOR_LIST_VERSION_CHECK = ConsentPredicate(1)
        val STATE_INFO_VERSION_CHECK = ConsentPredicate(2)
        val STATE_MAPPER = ConsentPredicate(3)
        val PARTNER_LIST_MAPPER = ConsentPredicate(4)
        val ADS_CONSENT_CHECK = ConsentPredicate(5)
    }

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val pair = arg as Pair<*, *>
            val region = pair.first as Region
            val isLatEnabled = pair.second as Boolean
            when (region) {
                // Example: UNSPECIFIED or an unlisted region with LAT true gives true, EEA always
                // gives true, and US always gives false.
                Region.UNSPECIFIED -> isLatEnabled
                Region.EEA -> true
                Region.US -> false
                else -> isLatEnabled
            }
        }
        // -1 is the default passed to getInt for both version keys, so these kinds drop versions
        // that were never stored.
        1, 2 -> test(arg as Int)
        // Kind 3 keeps an ACCEPTED state (the one that ConsentComponent's fix repairs).
        3 -> arg == ConsentStatus.ACCEPTED
        // Kind 5, and any unknown kind, wrap a vendor list.
        5 -> ConsentStateWrapper(arg as ConsentVendorList)
        // True for any step except SHOW_ADS_CONSENT, including null.
        4 -> arg != ConsentStep.SHOW_ADS_CONSENT
        else -> ConsentStateWrapper(arg as ConsentVendorList)
    }

    private fun test(value: Int?): Boolean = value != -1
}
