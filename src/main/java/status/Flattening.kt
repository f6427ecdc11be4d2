package status

import consent.gdpr.ConsentStatus
import consent.gdpr.GdprConsentManager
import partners.AdsPartnerListStateInfo
import vendorlist.ConsentVendorList
import vendorlist.VendorListStateInfo

/**
 * Calls with defaults as the consent screens make them: each bit of [mask] that is set leaves
 * that argument out (bit 1 the vendor list, bit 2 the vendor state, bit 3 the ads partners).
 */
object Flattening {
    @JvmStatic
    fun updateStatus(
        manager: GdprConsentManager,
        status: ConsentStatus,
        vendorList: ConsentVendorList?,
        partnerInfo: VendorListStateInfo?,
        adsInfo: AdsPartnerListStateInfo?,
        mask: Int
    ) = manager.saveConsentData(
        status,
        vendorList.takeIf { mask and 2 == 0 },
        partnerInfo.takeIf { mask and 4 == 0 },
        adsInfo.takeIf { mask and 8 == 0 }
    )
}
