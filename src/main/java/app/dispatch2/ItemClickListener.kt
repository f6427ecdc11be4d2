/*
 * Handles a row click by kind: 0 opens the item's ads policy URL under a string-resource title,
 * and any other kind passes the item to onItemClicked.
 */
package app.dispatch2

import android.view.View

internal class ItemClickListener(
    private val viewModel: PartnersViewModel,
    private val item: OtherPartnerData,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> viewModel.openLink(
                view.context.getString(2131951867),
                item.adsPartnerData.policyUrl,
            )

            else -> viewModel.onItemClicked(item)
        }
    }
}
