package app.consent.adprefs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ListScreenBinding

/**
 * The purposes of an opened group, nested in the group's row. Each purpose binds like a purpose
 * row of the outer list and reports to the same view model.
 */
internal class PurposeListAdapter(
    private val viewModel: AdPrefsViewModel,
    var purposes: List<PurposeItemData>,
) : RecyclerView.Adapter<PurposeItemViewHolder>() {

    override fun getItemCount(): Int = purposes.size

    /** The outer list's purpose type, so the same divider decoration applies. */
    override fun getItemViewType(position: Int): Int = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurposeItemViewHolder =
        PurposeItemViewHolder(ListScreenBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: PurposeItemViewHolder, position: Int) {
        val item = purposes[position]
        val binding = holder.binding
        binding.footer.text = item.purpose.name.trim()
        binding.title.text = item.purpose.description
        binding.subtitle.setOnClickListener { viewModel.onLearnMore(item) }
        // Nested purposes never hold a list of their own.
        binding.recyclerView.visibility = View.GONE
        binding.toggle.visibility = View.VISIBLE
        binding.toggle.setOnCheckedChangeListener(null)
        binding.toggle.isChecked = item.isSelected
        binding.toggle.setOnCheckedChangeListener { _, isChecked -> viewModel.onToggle(item, isChecked) }
        holder.itemView.setOnClickListener { viewModel.onItemClick(item) }
        holder.bind(item)
    }
}
