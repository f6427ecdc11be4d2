package app.dispatch2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.consent2.R
import extensions.inflate

/**
 * An empty row between sections; the adapter sets the height of [Binding.gap].
 */
internal class GapViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        parent.inflate(R.layout.dispatch2_gap, parent, false),
    ) {

    val binding = Binding(itemView, itemView.findRequiredView(R.id.gap))

    class Binding(val root: View, val gap: View)
}
