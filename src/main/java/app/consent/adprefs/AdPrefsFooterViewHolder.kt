package app.consent.adprefs

import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.TextCardBinding

/**
 * The card at the end of the ad preferences list that opens the partners screen.
 */
internal class AdPrefsFooterViewHolder(val binding: TextCardBinding) :
    RecyclerView.ViewHolder(binding.root)
