/*
 * Turns a parsed vendor list into a VendorListStateInfo made of four bit sets. The purpose consent
 * and purpose legitimate-interest sets are sized by the highest purpose id, and the two vendor
 * sets by the highest vendor id. createStateInfo chooses, for each set, whether it is filled and
 * from which ids, and createBitSet builds the set.
 */
package vendorlist

import logging.LogConfig as ConfigLogger
import bitset.EasyBitSet
import java.util.logging.Level

object VendorListStateFactory : VendorListStateInfoFactory {

    fun createStateInfo(
        vendorList: VendorListDto,
        useNonStandardStacks: Boolean,
        defaultStorePurposeLegitInterest: Boolean,
        consentStacksVendorDisclosed: Boolean,
        defaultStoreVendorLegitInterest: Boolean
    ): VendorListStateInfo {

        // BitSets

        val maxPurposeId = VendorListUtils.maxPurposeId(vendorList.purposes)
        val vendors = vendorList.vendors
        val maxVendorId = VendorListUtils.maxVendorId(vendors)

        val purposeConsents = maxPurposeId.createBitSet(
            enable = useNonStandardStacks,
            trueBits = VendorListUtils.defaultPurposeIds
        )

        val purposeLegitInterests = maxPurposeId.createBitSet(
            enable = defaultStorePurposeLegitInterest,
            trueBits = VendorListUtils.defaultLegIntPurposeIds
        )

        // Vendor consents are always filled: from every vendor id when
        // consentStacksVendorDisclosed is true, otherwise only from consentVendorIds.
        val vendorConsents = maxVendorId.createBitSet(
            enable = true,
            trueBits = if (consentStacksVendorDisclosed) {
                VendorListUtils.allVendorIds(vendors)
            } else {
                VendorListUtils.consentVendorIds(vendors)
            }
        )

        val vendorLegitInterests = maxVendorId.createBitSet(
            enable = defaultStoreVendorLegitInterest,
            trueBits = VendorListUtils.legIntVendorIds(vendors)
        )

        return VendorListStateInfo(
            vendorList.specificationVersion,
            vendorList.version,
            purposeConsents,
            purposeLegitInterests,
            vendorConsents,
            vendorLegitInterests
        )
    }

    /**
     * A disabled set comes back empty with capacity maxId. An enabled set gets the listed ids, or
     * every id from 1 to maxId when trueBits is null. For example, maxId 4 with null sets bits 1
     * to 4, and {1, 3} sets bits 1 and 3; the loop never sets bit 0, and an id above maxId is
     * logged.
     */
    fun Int.createBitSet(enable: Boolean, trueBits: Set<Number>?): EasyBitSet {
        val maxId = this
        return if (enable) {
            val bitSet = EasyBitSet(maxId)
            if (trueBits != null) {
                trueBits.forEach { bit ->
                    val bitId = bit.toInt()
                    if (bitId > maxId) {
                        if (ConfigLogger.isEnabled) {
                            ConfigLogger.logger.log(
                                Level.WARNING,
                                "Can't create EasyBitSet with id=$bitId selected, maxId=$maxId"
                            )
                        }
                    }
                    bitSet[bitId] = true
                }
            } else {
                for (i in 1..maxId) {
                    bitSet[i] = true
                }
            }
            bitSet
        } else {
            EasyBitSet(maxId)
        }
    }

}
