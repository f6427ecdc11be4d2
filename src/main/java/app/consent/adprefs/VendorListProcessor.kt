/*
 * Builds the final vendor list from the GDPR data and vendor IDs. It adds the processor's
 * processed consents, the ePrivacy list state and the host's settings type, then hands everything
 * to host.buildState.
 */
package app.consent.adprefs

import consent.gdpr.ConsentStatus
import consent.gdpr.GdprConsentStateInfo
import consent.eprivacy.EPrivacyConsentState
import consent.agap.ConsentModule as ConsentProcessor
import vendorlist.VendorListDto as VendorList

internal class VendorListProcessor(
    private val host: AdPrefsViewModel,
    private val vendorListData: VendorList,
    private val stateInfo: GdprConsentStateInfo,
    private val status: ConsentStatus,
    private val vendorIds: List<String>
) {
    suspend fun process(): List<*> {
        val processedConsents =
            (host.consent.processor as ConsentProcessor).processedConsents()

        // The ePrivacy list state info is wrapped in EPrivacyConsentState before being passed on.
        val eprivacyStateWithStatus = EPrivacyConsentState(
            host.consent.eprivacy.getListStateInfo()
        )

        val settingsType = host.settingsType

        return host.buildState(
            vendorListData,
            stateInfo,
            status,
            vendorIds,
            processedConsents,
            eprivacyStateWithStatus,
            settingsType
        )
    }
}
