package app.consent.adprefs

import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.TwoTextBinding

/**
 * A section label of the ad preferences list.
 */
internal class AdPrefsLabelViewHolder(val binding: TwoTextBinding) :
    RecyclerView.ViewHolder(binding.title)
