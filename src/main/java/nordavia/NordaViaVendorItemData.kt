/*
 * Vendor row, view type 3, with a nullable consent flag.
 */
package nordavia

import adpreferences.LearnMoreItem
import com.google.android.gms.common.internal.Objects

internal data class NordaViaVendorItemData(
    val vendorId: Int,
    val name: String,
    val hasConsent: Boolean?,
) : LearnMoreItem(3) {
    /**
     * Hashes the pair (3, vendorId), so equal vendor ids give equal ruleId values.
     */
    override val ruleId: Int = Objects.hashCode(3, vendorId)
}
