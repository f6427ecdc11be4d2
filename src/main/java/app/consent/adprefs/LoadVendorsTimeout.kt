/*
 * Gathers the GDPR data for one load. It awaits the vendor list from the manager's partner source,
 * then awaits the observed vendor-list state, and returns both together as a single triple.
 */
package app.consent.adprefs

import consent.gdpr.ConsentStatus
import consent.gdpr.GdprConsentStateInfo
import consent.gdpr.GdprConsentManager
import kotlinx.coroutines.rx2.await
import util.vendorList
import vendorlist.VendorListDto as VendorList

internal class LoadVendorsTimeout(
    private val host: AdPrefsViewModel
) {
    suspend fun load(): Triple<VendorList, ConsentStatus, GdprConsentStateInfo> {

        val vendorListData = (host.consent.gdpr as GdprConsentManager).partnerListSource.vendorList(true, true, 3000L)
            .await()

        val stateStatusInfo = (host.consent.gdpr as GdprConsentManager).observeVendorLists().await()
        // The observed pair is split so its first value becomes the status and its second the
        // state info.
        return Triple( vendorListData, stateStatusInfo.first, stateStatusInfo.second )
    }
}
