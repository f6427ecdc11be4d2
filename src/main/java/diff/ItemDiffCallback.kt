package diff

import adpreferences.LearnMoreItem
import androidx.recyclerview.widget.DiffUtil

/**
 * Compares list rows: the same row has the same view type and rule id; its contents are the same
 * when the rows are equal.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as LearnMoreItem
        val new = newItem as LearnMoreItem
        return old.layoutId == new.layoutId && old.ruleId == new.ruleId
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
