/*
 * Shows a list of LearnMoreItem rows in a RecyclerView, using each item's layoutId as its view
 * type. onCreateViewHolder turns view types 0, 1 and 3 into header, text and vendor holders.
 * onBindViewHolder then casts the item at the same position to the matching data class and fills
 * that holder's binding. The owner must assign items before the first layout and must notify the
 * adapter after replacing them.
 */
package nordavia

import adpreferences.LearnMoreItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.consent2.R
import com.lorrafen.consent2.databinding.EbConsentNordaViaHeaderBinding
import com.lorrafen.consent2.databinding.EbConsentNordaViaItemBinding
import com.lorrafen.consent2.databinding.EbConsentNordaViaTextBinding

internal class NordaViaAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Reading this before it is assigned throws, so the owner sets it before the RecyclerView
     * first asks for a count; the adapter does not watch it for changes.
     */
    lateinit var items: List<LearnMoreItem>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // onCreateViewHolder switches on this value, so any layoutId other than 0, 1 or 3 ends in
        // NoWhenBranchMatchedException.
        return item.layoutId
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Each cast assumes the item at this position is the data class paired with the holder's
        // view type; an item whose layoutId points to another holder throws ClassCastException.
        when (holder) {
            is HeaderViewHolder -> (item as NordaViaHeaderData)
                .also { holder.binding.subtitle.text = it.text }
            is TextViewHolder -> (item as NordaViaTextData)
                .also { holder.binding.subtitle.text = it.text }
            is VendorViewHolder -> (item as NordaViaVendorItemData)
                .also {
                    with(holder.binding) {
                        subtitle.text = it.name

                        // A null hasConsent hides the label, and true or false shows the yes or no
                        // string. Both branches set visibility because holders are recycled, so a
                        // row would otherwise keep the previous row's state.
                        it.hasConsent?.let { hasConsent ->
                            consentState.isVisible = true
                            consentState.setText(
                                if (hasConsent) {
                                    R.string.eb_consent_vendor_consent_yes
                                } else {
                                    R.string.eb_consent_vendor_consent_no
                                },
                            )
                        } ?: run {
                            consentState.isVisible = false
                        }
                    }
                }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View types: 0 header, 1 text, 3 vendor
        return when (viewType) {
            0 ->
                HeaderViewHolder(
                    EbConsentNordaViaHeaderBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                )

            1 ->
                TextViewHolder(
                    EbConsentNordaViaTextBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                )

            3 ->
                VendorViewHolder(
                    EbConsentNordaViaItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
