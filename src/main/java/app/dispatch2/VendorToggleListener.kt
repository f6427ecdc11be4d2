/*
 * Reacts to a vendor switch change by kind: kind 0 hands the item to onVendorToggled, and any
 * other kind flips the item's isLegIntEnabled flag itself.
 */
package app.dispatch2

import android.widget.CompoundButton
import consent.ConsentRepository

internal class VendorToggleListener(
    private val viewModel: PartnersViewModel,
    private val item: IabPartnerData,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> viewModel.onVendorToggled(
                item,
            )

            else -> {
                // The new value is the negation of the stored flag, not isChecked.
                val isLegIntEnabled = !item.isLegIntEnabled
                val state = viewModel.consentListState
                val vendor = item.vendorData
                (state.provideRepository() as ConsentRepository).setLegIntConsent(vendor.id, isLegIntEnabled)
                // The repository is written first, then the change is marked, and the item is
                // updated before refreshItems so the refreshed list reads the new flag.
                state.hasChanges = true
                item.isLegIntEnabled = isLegIntEnabled
                viewModel.refreshItems()
            }
        }
    }
}
