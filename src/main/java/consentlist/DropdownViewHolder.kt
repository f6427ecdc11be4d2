package consentlist

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row whose details open under it. The chevron points down while closed and up while open.
 */
abstract class DropdownViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract val chevron: ImageView

    abstract val dropdownContent: View

    /**
     * Shows or hides the details as the item says. Holders are recycled, so both states are set.
     */
    fun bind(item: ExpandableItem) {
        dropdownContent.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        chevron.rotation = if (item.isExpanded) 180f else 0f
    }
}
