/*
 * Inflates a partner row, binds its required child views into a PartnerBinding and exposes that
 * binding's chevron and dropdown content through the DropdownViewHolder overrides. A missing view
 * makes construction throw, so layout mismatches surface when the holder is created. The
 * companion's showPurposes fills a subtitle and content pair from a purpose list, or hides both
 * views when the list is empty.
 */
package app.dispatch2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bindings.PartnerBinding
import vendorlist.VendorListDto.Purpose as PurposeData
import com.google.android.material.switchmaterial.SwitchMaterial
import com.moloco.sdk.internal.publisher.nativead.q_2
import consentlist.DropdownViewHolder

/**
 * Looks up a child view that the layout must contain and fails with the
 * resource name of the missing view otherwise.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> View.findRequiredView(id: Int): T =
    q_2.H0(id, this) as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

internal class PartnerViewHolder(parent: ViewGroup) :
    DropdownViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(2131558492, parent, false),
    ) {

    // This inflater is kept for later use; the row view itself is inflated separately in the
    // superclass call above.
    val inflater = LayoutInflater.from(parent.context)

    // Arguments are positional, so their order must match PartnerBinding's constructor. Each
    // lookup throws NullPointerException naming the missing resource, and the Barrier is looked up
    // only to require its presence, with its result discarded.
    val binding = PartnerBinding(
        itemView as ConstraintLayout,
        itemView.findRequiredView<ImageView>(2131362047),
        itemView.findRequiredView<LinearLayout>(2131362068),
        itemView.findRequiredView<TextView>(2131362069),
        itemView.findRequiredView<TextView>(2131362092),
        itemView.findRequiredView<TextView>(2131362093),
        itemView.findRequiredView<LinearLayout>(2131362127)
            .also { itemView.findRequiredView<Barrier>(2131362128) },
        itemView.findRequiredView<TextView>(2131362213),
        itemView.findRequiredView<TextView>(2131362214),
        itemView.findRequiredView<TextView>(2131362348),
        itemView.findRequiredView<TextView>(2131362349),
        itemView.findRequiredView<TextView>(2131362350),
        itemView.findRequiredView<SwitchMaterial>(2131362351),
        itemView.findRequiredView<FrameLayout>(2131362353),
        itemView.findRequiredView<SwitchMaterial>(2131362372),
        itemView.findRequiredView<TextView>(2131362681),
        itemView.findRequiredView<TextView>(2131362875),
        itemView.findRequiredView<TextView>(2131362876),
        itemView.findRequiredView<TextView>(2131362899),
        itemView.findRequiredView<TextView>(2131362900),
        itemView.findRequiredView<TextView>(2131362901),
        itemView.findRequiredView<TextView>(2131362947),
    )

    // Both overrides read from the binding on every access, so they always return the same
    // instances the binding holds.
    override val chevron: ImageView get() = binding.chevron

    override val dropdownContent: View get() = binding.dropdownContent

    companion object {

        /**
         * SwitchViewHolder and VendorViewHolder declare this same value, so VIEW_TYPE alone does
         * not tell these holders apart.
         */
        const val VIEW_TYPE = 0

        @JvmStatic
        fun showPurposes(
            purposes: List<PurposeData>,
            subtitle: TextView,
            content: TextView
        ) {
            // For purposes named A and B, content becomes "• A" and "• B" on two lines. For an
            // empty list, both views are set to GONE and the old content text is left in place.
            if (purposes.isNotEmpty()) {
                subtitle.visibility = View.VISIBLE
                content.visibility = View.VISIBLE
                content.text = purposes.joinToString(
                    separator = "\n",
                ) { "\u2022 " + it.name }
            } else {
                subtitle.visibility = View.GONE
                content.visibility = View.GONE
            }
        }
    }
}
