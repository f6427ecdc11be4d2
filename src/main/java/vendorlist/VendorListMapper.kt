package vendorlist

import io.reactivex.functions.Function

/**
 * Turns the vendor list that [manager] read into its vendor count; kind 0 is the only one.
 */
class VendorListMapper(private val manager: VendorListManager, val kind: Int) : Function<VendorListDto, Int> {
    override fun apply(vendorList: VendorListDto): Int = vendorList.vendors.size
}
