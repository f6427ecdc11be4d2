/*
 * Bundles three callbacks for GdprConsentManager into one function object, chosen by kind. Kind 0
 * takes the region-derived Boolean from the manager's init stream and stores it as gdprApplies.
 * Kind 1 takes a retrieved vendor list and saves an ACCEPTED state built from it. Any other kind,
 * used as 2 in observeVendorLists, ignores its input and returns a fresh state snapshot.
 */
package consent.gdpr

import java.util.logging.Level
import logging.LogConfig
import vendorlist.ConsentVendorList

class ConsentCallback(
    private val owner: GdprConsentManager,
    private val kind: Int
) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        val result = Unit
        return when (kind) {
            0 -> {
                val applies = value as Boolean
                val consentSettings = owner.settings
                // Stored as 1 or 0, and onSettingsChanged runs only after the write.
                consentSettings.gdprApplies.set(if (applies) 1 else 0)
                owner.onSettingsChanged()
                result
            }
            1 -> {
                val vendorList = value as ConsentVendorList
                val log = LogConfig.log
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[GdprConsentManager] vendor list retrieved, creating acceptAll info")
                }
                val status = ConsentStatus.ACCEPTED
                // All four flags are passed as true, which matches the acceptAll log line above.
                val info = owner.vendorListSource.createStateInfo(vendorList, true, true, true, true)
                val partnerList = owner.partnerListSource2.createState(owner.partnerList.boolPartnerList, true)
                owner.saveConsentData(status, vendorList, info, partnerList)
                result
            }
            else -> {
                val state = owner.getCurrentState()
                val info = GdprConsentStateInfo(owner.buildVendorListInfo(), owner.getAdsPartnerList())
                Pair(state, info)
            }
        }
    }
}
