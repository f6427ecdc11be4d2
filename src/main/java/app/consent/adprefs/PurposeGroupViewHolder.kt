package app.consent.adprefs

import app.ui.bindings.ListScreenBinding

/**
 * A group of purposes: the purpose row layout, with the group's purposes listed in its dropdown.
 */
internal class PurposeGroupViewHolder(binding: ListScreenBinding) : PurposeItemViewHolder(binding)
