/*
 * Inflates a switch row and wraps its root, a SwitchMaterial and a TextView in a ContainerBinding,
 * passing the trailing 3 through unchanged.
 */
package app.dispatch2

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ContainerBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import extensions.inflate

internal class SwitchViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        parent.inflate(2131558507, parent, false),
    ) {

    /**
     * Both lookups throw if their view is missing, so a layout change shows up as soon as the
     * holder is created.
     */
    val binding = ContainerBinding(
        itemView as ConstraintLayout as ViewGroup,
        itemView.findRequiredView<SwitchMaterial>(2131362372),
        itemView.findRequiredView<TextView>(2131362947),
        3,
    )

    companion object {
        const val VIEW_TYPE = 0
    }
}
