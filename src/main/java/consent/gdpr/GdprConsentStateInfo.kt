/*
 * Pairs nullable vendor list and ads partner state. deepCopy builds new holders: the vendor list
 * part is rebuilt through create() with copy() on each bit set, and the partner states go into a
 * new mutable map.
 */
package consent.gdpr

import bitset.EasyBitSet
import partners.AdsPartnerListStateInfo
import vendorlist.VendorListStateInfo

data class GdprConsentStateInfo(
    val vendorListStateInfo: VendorListStateInfo?,
    val adsPartnerListStateInfo: AdsPartnerListStateInfo?
) {
    fun deepCopy(): GdprConsentStateInfo {
        // Null parts stay null, and each cast throws if a bit set is not an EasyBitSet.
        val vendorListCopy = vendorListStateInfo?.let {
            VendorListStateInfo.create(
                it.specificationVersion,
                it.version,
                (it.purposes as EasyBitSet).copy(),
                (it.legIntPurposes as EasyBitSet).copy(),
                (it.vendors as EasyBitSet).copy(),
                (it.legIntVendors as EasyBitSet).copy()
            )
        }
        val adsCopy = adsPartnerListStateInfo?.let { AdsPartnerListStateInfo(it.partnerStates.toMutableMap()) }
        return GdprConsentStateInfo(vendorListCopy, adsCopy)
    }
}
