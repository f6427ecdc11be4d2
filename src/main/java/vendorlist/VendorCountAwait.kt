package vendorlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Waits until [vendorList] has a stored vendor list (refreshing it when it is out of date) and
 * gives its vendor count.
 */
class VendorCountAwait(private val vendorList: VendorListManager) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        vendorList.refresh(false).await()
        return vendorList.data.getIntegerPreference("vendorsCount").get()
    }
}
