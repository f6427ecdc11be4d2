/*
 * Inflates one analytics partner row and finds its views once into a SettingsRowBinding. The
 * chevron and dropdownContent overrides are getters over that binding, so the base class and the
 * adapter work with the very same view objects.
 */
package app.dispatch2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bindings.SettingsRowBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorrafen.consent2.R
import consentlist.DropdownViewHolder
import extensions.inflate

/**
 * An analytics partner row: its switch, and in the dropdown its description, legitimate-interest
 * switch and privacy policy link.
 */
internal class AnalyticsPartnerViewHolder(parent: ViewGroup) :
    DropdownViewHolder(
        parent.inflate(R.layout.dispatch2_analytics_item, parent, false),
    ) {

    /**
     * The binding takes its views by position. Two lookups of the same type, such as the two
     * switches or the three text views, could be swapped and still compile, but they would bind
     * the wrong view.
     */
    val binding = SettingsRowBinding(
        itemView as ConstraintLayout,
        itemView.findRequiredView<ImageView>(2131362047),
        itemView.findRequiredView<TextView>(2131362947),
        itemView.findRequiredView<LinearLayout>(2131362127),
        itemView.findRequiredView<SwitchMaterial>(2131362372),
        itemView.findRequiredView<FrameLayout>(2131362353),
        itemView.findRequiredView<SwitchMaterial>(2131362351),
        itemView.findRequiredView<TextView>(2131362101),
        itemView.findRequiredView<TextView>(2131362681),
    )

    /**
     * A getter, not a stored field, so it returns whatever binding.icon holds when it is read.
     * This is the view that is found as the chevron above.
     */
    override val chevron: ImageView get() = binding.icon

    /**
     * Reads binding.container for the same reason, so the dropdown the base works with is the
     * LinearLayout found above.
     */
    override val dropdownContent: View get() = binding.container
}
