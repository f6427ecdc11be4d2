/*
 * Inflates one row for a vendor of the additional consent list and collects its views into a
 * SwitchRowBinding that the adapter fills. The chevron and dropdown views are found first, and the
 * binding reuses those same instances instead of looking them up again.
 */
package app.dispatch2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bindings.SwitchRowBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorrafen.consent2.R
import consentlist.DropdownViewHolder
import extensions.inflate

/**
 * A row of an additional consent (AGAP) vendor: its name and switch, and in the dropdown the
 * privacy policy link.
 */
internal class AgapPartnerViewHolder(parent: ViewGroup) :
    DropdownViewHolder(
        parent.inflate(R.layout.dispatch2_agap_item, parent, false),
    ) {

    /**
     * Stored override filled from the inflated row. It must stay above binding, which reads it
     * while being built.
     */
    override val chevron: ImageView = itemView.findRequiredView(2131362047)

    /**
     * Also must precede binding, for the same reason as chevron.
     */
    override val dropdownContent: LinearLayout = itemView.findRequiredView(2131362127)

    /**
     * Kotlin runs property initializers in order. Declared above chevron or dropdownContent, this
     * would read them before they were set.
     */
    val binding = SwitchRowBinding(
        itemView as ConstraintLayout,
        chevron,
        dropdownContent,
        itemView.findRequiredView<SwitchMaterial>(2131362372),
        itemView.findRequiredView<TextView>(2131362681),
        itemView.findRequiredView<TextView>(2131362947),
    )
}
