package app.consent.adprefs

import app.ui.bindings.ListScreenBinding

/**
 * A special purpose: the purpose row layout without a switch, since it needs no consent.
 */
internal class SpecialPurposeViewHolder(binding: ListScreenBinding) : PurposeItemViewHolder(binding)
