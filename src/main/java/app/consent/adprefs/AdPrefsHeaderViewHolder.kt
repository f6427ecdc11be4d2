package app.consent.adprefs

import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ContainerBinding

/**
 * The card at the top of the ad preferences list that says whether personalised ads are on.
 */
internal class AdPrefsHeaderViewHolder(val binding: ContainerBinding) :
    RecyclerView.ViewHolder(binding.container)
