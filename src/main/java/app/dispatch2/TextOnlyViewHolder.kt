/*
 * Inflates a text row and wraps its root and two required child views in a ContainerBinding. The
 * trailing argument is 0 here, against 3 in SwitchViewHolder.
 */
package app.dispatch2

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ContainerBinding
import extensions.inflate

internal class TextOnlyViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        parent.inflate(2131558493, parent, false),
    ) {

    val binding = ContainerBinding(
        itemView as ConstraintLayout,
        itemView.findRequiredView<TextView>(2131362101),
        itemView.findRequiredView<android.view.View>(2131362947),
        0,
    )
}
