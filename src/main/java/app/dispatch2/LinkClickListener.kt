/*
 * Opens one of a vendor's two links on click, titled from a string resource: kind 0 opens the
 * privacy policy URL, and any other kind opens the legal URL.
 */
package app.dispatch2

import android.view.View
import vendorlist.VendorData

internal class LinkClickListener(
    private val viewModel: PartnersViewModel,
    private val vendorData: VendorData,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                viewModel.openLink(
                    view.context.getString(2131951867),
                    vendorData.privacyPolicyUrl,
                )
            }

            else -> {
                // Every kind other than 0 lands here, not only 1.
                viewModel.openLink(
                    view.context.getString(2131951819),
                    vendorData.legalUrl,
                )
            }
        }
    }
}
