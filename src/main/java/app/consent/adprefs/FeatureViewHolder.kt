package app.consent.adprefs

import android.view.View
import android.widget.ImageView
import app.ui.bindings.FeatureBinding
import consentlist.DropdownViewHolder

/**
 * A feature row; its description and learn-more link open under the title.
 */
internal class FeatureViewHolder(val binding: FeatureBinding) : DropdownViewHolder(binding.root) {

    override val chevron: ImageView get() = binding.chevron

    override val dropdownContent: View get() = binding.dropdownContent
}
