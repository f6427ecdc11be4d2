/*
 * Three holders of the learn-more list, each keeping its view binding and passing the binding's
 * root up as the row's item view; the sealed parent lets a when over holders cover every case.
 */
package nordavia

import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.consent2.databinding.EbConsentNordaViaHeaderBinding
import com.lorrafen.consent2.databinding.EbConsentNordaViaItemBinding
import com.lorrafen.consent2.databinding.EbConsentNordaViaTextBinding

/**
 * Holders of the learn-more list, one per view type.
 */
internal sealed class ViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)

internal class HeaderViewHolder(val binding: EbConsentNordaViaHeaderBinding) : ViewHolder(binding.getRoot())

internal class TextViewHolder(val binding: EbConsentNordaViaTextBinding) : ViewHolder(binding.getRoot())

internal class VendorViewHolder(val binding: EbConsentNordaViaItemBinding) : ViewHolder(binding.getRoot())
