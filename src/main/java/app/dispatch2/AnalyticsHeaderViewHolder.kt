package app.dispatch2

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.TextCardBinding
import com.lorrafen.consent2.R
import extensions.inflate

/**
 * Header of the analytics partners section: a title, a description with links, and the note
 * shown while a change waits for the next start.
 */
internal class AnalyticsHeaderViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        parent.inflate(R.layout.dispatch2_analytics_header, parent, false),
    ) {

    val binding = TextCardBinding(
        itemView as ConstraintLayout,
        itemView.findRequiredView<TextView>(R.id.title),
        itemView.findRequiredView<TextView>(2131362101),
        itemView.findRequiredView<TextView>(R.id.restart_note),
    )
}
