package app.consent.adprefs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The closing text of the ad preferences list; its text with links is set when it is created.
 */
internal class AdPrefsFooterTextViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
