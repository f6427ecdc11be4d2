package nordavia

import adpreferences.AdPrefsCache
import adpreferences.LearnMoreItem
import app.text.ResourceProvider
import vendorlist.VendorListDto

/**
 * The learn-more rows of a purpose, special purpose or feature: its name, its description, then
 * each vendor that uses it, with the vendor's consent where the purpose asks for one.
 */
internal fun VendorListDto.Purpose.buildPurposeItems(
    adPrefsCache: AdPrefsCache,
    resourceProvider: ResourceProvider,
): List<LearnMoreItem> {
    val vendorList = adPrefsCache.vendorList ?: return listOf(NordaViaHeaderData(name), NordaViaTextData(description))
    val usedBy: (VendorListDto.Vendor) -> Boolean = when (this) {
        in vendorList.purposes -> { vendor -> id in vendor.purposes || id in vendor.legIntPurposes }
        in vendorList.specialPurposes -> { vendor -> id in vendor.specialPurposes }
        else -> { vendor -> id in vendor.features }
    }
    return listOf(NordaViaHeaderData(name), NordaViaTextData(description)) +
        vendorList.vendors.filter(usedBy).sortedBy { it.name.lowercase() }.map {
            NordaViaVendorItemData(it.id, it.name, adPrefsCache.hasConsent(it.id, this))
        }
}
