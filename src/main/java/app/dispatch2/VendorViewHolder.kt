/*
 * Inflates a vendor row and looks up its required views once in init. The same chevron and
 * dropdown instances are shared between the SwitchTextBinding and the DropdownViewHolder
 * overrides, and any missing view throws during construction.
 */
package app.dispatch2

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bindings.SwitchTextBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import consentlist.DropdownViewHolder
import extensions.inflate

internal class VendorViewHolder(parent: ViewGroup) :
    DropdownViewHolder(
        parent.inflate(2131558494, parent, false),
    ) {

    val binding: SwitchTextBinding

    override val dropdownContent: LinearLayout

    override val chevron: ImageView

    init {
        // Holding the views in locals lets one lookup feed both the binding and the overrides.
        val chevron = itemView.findRequiredView<ImageView>(2131362047)
        val content = itemView.findRequiredView<TextView>(2131362101)
        val dropdownContent = itemView.findRequiredView<LinearLayout>(2131362127)
        // The Barrier is looked up only to require its presence; it is not stored.
        itemView.findRequiredView<Barrier>(2131362128)
        binding = SwitchTextBinding(
            itemView as ConstraintLayout,
            chevron,
            content,
            dropdownContent,
            itemView.findRequiredView<SwitchMaterial>(2131362372),
            itemView.findRequiredView<TextView>(2131362681),
            itemView.findRequiredView<TextView>(2131362947),
        )
        // Both overridden vals have no initializer, so init must assign each exactly once.
        this.dropdownContent = dropdownContent
        this.chevron = chevron
    }

    companion object {
        /**
         * This value matches PartnerViewHolder and SwitchViewHolder.
         */
        const val VIEW_TYPE = 0
    }
}
