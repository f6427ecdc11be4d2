package androidx.recyclerview.widget

import adpreferences.LearnMoreItem
import diff.ItemDiffCallback

/**
 * Base of the consent list adapters. The rows live in an [AsyncListDiffer] made on first use
 * ([k]), which compares them with [j]; each row's view type is its [LearnMoreItem.layoutId].
 */
abstract class Q_2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val j: DiffUtil.ItemCallback<Any> = ItemDiffCallback()

    @JvmField
    val k: Lazy<AsyncListDiffer<Any>> = lazy {
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(j).build())
    }

    /** The rows shown now. */
    fun a(): List<Any> = k.value.currentList

    override fun getItemCount(): Int = a().size

    override fun getItemViewType(position: Int): Int = (a()[position] as LearnMoreItem).layoutId
}
