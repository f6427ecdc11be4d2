package util

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import vendorlist.VendorListDto
import vendorlist.VendorListManager

/**
 * The vendor list after a refresh. [force] refreshes even where the list is not needed (outside
 * the EU, before any consent); the refresh may take [timeoutMs]. With [fromCache], a refresh that
 * fails or runs late falls back to the stored list, when there is one.
 */
fun VendorListManager.vendorList(force: Boolean, fromCache: Boolean, timeoutMs: Long): Single<VendorListDto> {
    val refreshed = refresh(force).timeout(timeoutMs, TimeUnit.MILLISECONDS)
    val update = if (fromCache && hasVendorList()) refreshed.onErrorComplete() else refreshed
    return update.andThen(storedVendorList())
}
