package requests

import io.reactivex.Single
import vendorlist.ConsentVendorList
import vendorlist.VendorListManager

/**
 * Vendor list requests as the consent screens make them, with Kotlin's defaults: each set bit of
 * [mask] leaves that argument at its default (bit 0 [resetStorage], false).
 */
object VendorListRequests {

    /**
     * The vendor list after a refresh, which downloads it only when the stored one is out of date.
     * [force], [language] and [afterConsent] name the screen's request; the refresh itself decides
     * from the region, the consent states and the stored version whether a download is needed.
     */
    @JvmStatic
    fun update(
        manager: VendorListManager,
        resetStorage: Boolean,
        force: Boolean,
        language: String?,
        afterConsent: Boolean,
        mask: Int
    ): Single<ConsentVendorList> =
        manager.refresh(resetStorage && mask and 1 == 0).andThen(manager.storedVendorList())
}
