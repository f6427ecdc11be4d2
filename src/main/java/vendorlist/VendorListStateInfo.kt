/*
 * Holds one vendor-list state: the spec version, the list version and four bit sets, with equality
 * generated over all six values.
 */
package vendorlist

import bitset.EasyBitSetBase

data class VendorListStateInfo(
    val specificationVersion: Int,
    val version: Int,
    val purposes: EasyBitSetBase,
    val legIntPurposes: EasyBitSetBase,
    val vendors: EasyBitSetBase,
    val legIntVendors: EasyBitSetBase,
) {
    companion object {
        /**
         * Builds the same object as the constructor, passing each argument by name.
         */
        fun create(
            specificationVersion: Int,
            version: Int,
            purposes: EasyBitSetBase,
            legIntPurposes: EasyBitSetBase,
            vendors: EasyBitSetBase,
            legIntVendors: EasyBitSetBase
        ): VendorListStateInfo {
            return VendorListStateInfo(
                specificationVersion = specificationVersion,
                version = version,
                purposes = purposes,
                legIntPurposes = legIntPurposes,
                vendors = vendors,
                legIntVendors = legIntVendors
            )
        }
    }
}
