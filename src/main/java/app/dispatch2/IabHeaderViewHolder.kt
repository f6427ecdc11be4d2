package app.dispatch2

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.LinearTextBinding
import com.lorrafen.consent2.R
import extensions.inflate

/**
 * Header of the IAB vendors section: a title and a description with links. The whole header is
 * the label that opens the vendors' explanation.
 */
internal class IabHeaderViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        parent.inflate(R.layout.dispatch2_iab_header, parent, false),
    ) {

    val binding = LinearTextBinding(
        itemView as LinearLayout,
        itemView.findRequiredView<TextView>(R.id.title),
        itemView.findRequiredView<TextView>(2131362101),
        0,
    )
}
