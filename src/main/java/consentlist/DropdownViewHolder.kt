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
     * Shows the details of an [ExpandableItem] that is open and hides them otherwise. Holders are
     * recycled, so both states are set.
     */
    fun bind(item: Any) {
        val isExpanded = (item as? ExpandableItem)?.isExpanded == true
        dropdownContent.visibility = if (isExpanded) View.VISIBLE else View.GONE
        chevron.rotation = if (isExpanded) 180f else 0f
    }
}
