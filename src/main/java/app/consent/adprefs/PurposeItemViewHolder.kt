package app.consent.adprefs

import android.view.View
import android.widget.ImageView
import app.ui.bindings.ListScreenBinding
import consentlist.DropdownViewHolder

/**
 * A purpose row with its switch; its description opens under the title.
 */
internal open class PurposeItemViewHolder(val binding: ListScreenBinding) :
    DropdownViewHolder(binding.root) {

    override val chevron: ImageView get() = binding.icon

    override val dropdownContent: View get() = binding.container
}
