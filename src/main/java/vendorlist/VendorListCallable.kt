package vendorlist

import java.util.concurrent.Callable

/**
 * Reads the vendor list that [manager] keeps (from memory or its file); kind 0 is the only one.
 */
class VendorListCallable(private val manager: VendorListManager, val kind: Int) : Callable<VendorListDto> {
    override fun call(): VendorListDto = manager.storedVendorList().blockingGet()
}
