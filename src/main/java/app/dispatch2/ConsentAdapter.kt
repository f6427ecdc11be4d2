/*
 * Binds two different consent screens through one RecyclerView adapter: a partner list backed by
 * PartnersViewModel and an ad-preferences purpose list backed by AdPrefsViewModel. The private
 * mode value is fixed by whichever secondary constructor is used. It decides how
 * onCreateViewHolder reads the view-type integer and how onBindViewHolder dispatches, so the same
 * number means a different row in each mode. Items are read as a()[position] and cast to the data
 * class each holder expects. Switches, links and clicks are forwarded to view-model callbacks, and
 * an expanded purpose group hosts a nested list whose adapter is created once and then updated in
 * place.
 */
package app.dispatch2

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.Q_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.consent.adprefs.AdPrefsFooterTextViewHolder
import app.consent.adprefs.AdPrefsFooterViewHolder
import app.consent.adprefs.AdPrefsHeaderData
import app.consent.adprefs.AdPrefsHeaderViewHolder
import app.consent.adprefs.AdPrefsLabelData
import app.consent.adprefs.AdPrefsLabelViewHolder
import app.consent.adprefs.AdPrefsViewModel
import app.consent.adprefs.FeatureItemData
import app.consent.adprefs.FeatureViewHolder
import app.consent.adprefs.PurposeGroupItemData
import app.consent.adprefs.PurposeGroupViewHolder
import app.consent.adprefs.PurposeItemData
import app.consent.adprefs.PurposeItemViewHolder
import app.consent.adprefs.PurposeListAdapter
import app.consent.adprefs.SpecialPurposeItemData
import app.consent.adprefs.SpecialPurposeViewHolder
import app.errors.UnexpectedValueException
import app.support.ViewInflater
import app.text.FormattedText
import app.text.LinkText as LinkArg
import app.text.links.ClickableFormatted
import ui.base.BaseViewModel
import app.ui.bindings.FeatureBinding
import app.ui.bindings.TwoTextBinding as LabelBinding
import app.ui.bindings.ListScreenBinding as PurposeItemBinding
import app.ui.bindings.TextCardBinding as ThreeViewBinding
import app.ui.bindings.ContainerBinding as TwoViewBinding
import app.ui.decoration.DividerDecoration
import android.text.method.LinkMovementMethod
import com.lorrafen.consent2.R
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.google.android.material.switchmaterial.SwitchMaterial
import com.moloco.sdk.internal.publisher.nativead.q_2

/**
 * Only the two secondary constructors can build an instance, so mode 0 always comes with a
 * PartnersViewModel and mode 1 always with an AdPrefsViewModel. That pairing is what makes the
 * unchecked casts of viewModel in both overridden methods hold.
 */
internal class ConsentAdapter private constructor(
    private val mode: Int,
    private val viewModel: BaseViewModel,
) : Q_2() {
    /**
     * Ad-preferences mode, where view types are matched against the TYPE_ADPREFS_ and
     * TYPE_PURPOSE_ constants.
     */
    constructor(viewModel: AdPrefsViewModel) : this(
        mode = 1,
        viewModel = viewModel,
    )

    /**
     * Partner mode, where view types are matched against the partner constants TYPE_SWITCH through
     * TYPE_AGAP_PARTNER.
     */
    constructor(viewModel: PartnersViewModel) : this(
        mode = 0,
        viewModel = viewModel,
    )

    /**
     * Fills a recycled holder from the item at position and rewires every listener on each call.
     * State left over from an earlier item must be overwritten here, or it leaks into the new row.
     * Mode 0 picks the branch by the holder's class, and mode 1 picks it by holder.itemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // Smart-casts viewModel for the rest of the branch, so the partner-specific
                // callbacks such as onLegIntToggle and onPolicyClick resolve.
                viewModel as PartnersViewModel
                val item = a()[position]

                when (holder) {
                    is GapViewHolder -> {
                        // Each item cast assumes the item's type matches the holder chosen in
                        // onCreateViewHolder; a mismatch throws ClassCastException.
                        item as GapData
                        // The height is changed on the existing LayoutParams, and then the params
                        // are assigned back to the view. Writing lp.height alone does not request
                        // a new layout, but assigning layoutParams does, so the gap takes its new
                        // dimension resource height right away.
                        holder.binding.gap.layoutParams = holder.binding.root.context.resources.let {
                            holder.binding.gap.layoutParams.also { lp ->
                                lp.height = it.getDimensionPixelSize(item.heightId)
                            }
                        }
                    }

                    is SwitchViewHolder -> {
                        item as PartnerHeaderData
                        (holder.binding.label as TextView).text = item.title
                        (holder.binding.`object` as SwitchMaterial).also {
                            // Clears the old listener before setting isChecked. Otherwise, setting
                            // the state in code would fire the listener left by the item this
                            // holder showed before and report a false toggle for it.
                            it.setOnCheckedChangeListener(null)
                            // A null selection state is shown as unchecked.
                            it.isChecked = item.isSelected ?: false
                            it.setOnCheckedChangeListener { _, isChecked ->
                                viewModel.onToggle(item, isChecked)
                            }
                        }
                    }

                    is IabHeaderViewHolder -> {
                        // The description is expected to be a FormattedText. It is turned into a
                        // Spanned using the view model's resources and wrapped so that link taps
                        // go to onLinkClick.
                        item as IabPartnerHeaderData
                        (holder.binding.title as TextView).text = item.title

                        // LinkMovementMethod is what lets the clickable spans in the subtitle
                        // receive taps; without it the links would render but do nothing.
                        holder.binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
                        holder.binding.subtitle.text = (item.description as FormattedText)
                            .toSpanned(viewModel.resources)
                            .let { ClickableFormatted(it, viewModel::onLinkClick) }
                        // A tap anywhere on the header row, not just on a link, calls
                        // onHeaderClick.
                        holder.binding.root.setOnClickListener { viewModel.onHeaderClick() }
                    }

                    is TextOnlyViewHolder -> {
                        // Same link handling as the IAB header, but here the description goes into
                        // the label view and the title into the `object` view.
                        item as OtherPartnerHeaderData
                        (holder.binding.`object` as TextView).text = item.title

                        val description = holder.binding.label as TextView
                        description.movementMethod = LinkMovementMethod.getInstance()
                        description.text = (item.description as FormattedText)
                            .toSpanned(viewModel.resources)
                            .let { ClickableFormatted(it, viewModel::onLinkClick) }
                    }

                    is PartnerViewHolder -> {
                        // An IAB vendor row. The always-visible part is the name and main switch;
                        // the detail section below is filled only while the item is expanded.
                        item as IabPartnerData
                        val binding = holder.binding

                        binding.title.text = item.vendorData.name

                        with(holder.binding.mainSwitch) {
                            // If the vendor is not main-selectable, the switch is hidden. If it is
                            // selectable but disabled, it still shows the stored state but gets no
                            // listener, because the listener was just cleared and is not
                            // reattached.
                            if (item.isMainSelectable) {
                                visibility = VISIBLE
                                isEnabled = item.isMainEnabled
                                setOnCheckedChangeListener(null)
                                isChecked = item.isSelected
                                if (item.isMainEnabled) {
                                    setOnCheckedChangeListener { _, isChecked ->
                                        viewModel.onToggle(item, isChecked)
                                    }
                                }
                            } else {
                                visibility = GONE
                            }
                        }

                        // Detail content is rebuilt only for expanded items; collapsed items skip
                        // all the per-purpose inflation below.
                        if (item.isExpanded) {
                            holder.binding.expandButton.setOnClickListener {
                                viewModel.onPolicyClick(item.vendorData)
                            }

                            val purposes = item.vendorData.purposes
                            if (purposes.isNotEmpty()) {
                                // The holder may be recycled from another vendor, so old purpose
                                // rows are cleared first; otherwise rows from earlier binds would
                                // pile up in the container.
                                binding.consentPurposes.removeAllViews()
                                binding.consentPurposesLabel.visibility = VISIBLE
                                binding.consentPurposes.visibility = VISIBLE
                                for (purpose in item.vendorData.purposes) {
                                    // Each purpose row is inflated without attaching to the
                                    // container, so the row views can be looked up and filled
                                    // before addView places the row in the list.
                                    val view = holder.inflater.inflate(
                                        2131558496,
                                        binding.consentPurposes,
                                        false
                                    )
                                    // Each lookup throws a NullPointerException naming the missing
                                    // resource instead of continuing with a null view.
                                    val status = q_2.H0(2131362072, view) as TextView?
                                        ?: throw missingViewError(view, 2131362072)
                                    val title = q_2.H0(2131362947, view) as TextView?
                                        ?: throw missingViewError(view, 2131362947)
                                    val row = view as LinearLayout
                                    title.text = "• ${purpose.name}"
                                    // A purpose shows granted only if its id is in
                                    // item.purposeConsents. For example, with purposes 1 and 2 and
                                    // consents {2}, the rows read not granted and then granted.
                                    status.setText(
                                        if (item.purposeConsents.contains(purpose.id)) {
                                            R.string.consent2_screen_advertising_vendordetails_granted
                                        } else {
                                            R.string.consent2_screen_advertising_vendordetails_not_granted
                                        }
                                    )

                                    binding.consentPurposes.addView(row)
                                }
                            } else {
                                binding.consentPurposesLabel.visibility = GONE
                                binding.consentPurposes.visibility = GONE
                            }

                            // Special purposes and features go through the shared helper on
                            // PartnerViewHolder, which takes the list with its label and container
                            // views.
                            PartnerViewHolder.showPurposes(
                                item.vendorData.specialPurposes,
                                binding.specialPurposesLabel,
                                binding.specialPurposes
                            )
                            PartnerViewHolder.showPurposes(
                                item.vendorData.features,
                                binding.featuresLabel,
                                binding.features
                            )

                            val legInt = item.vendorData.legIntPurposes
                            when {
                                // The legitimate-interest switch and policy link appear if either
                                // list is non-empty. With legIntPurposes empty and otherLegInt
                                // holding one entry, the section still shows.
                                legInt.isNotEmpty() || item.vendorData.otherLegInt.isNotEmpty() -> {
                                    binding.legIntSwitchLayout.visibility = VISIBLE
                                    binding.legIntPolicyLink.visibility = VISIBLE
                                    binding.legIntSwitch.also {
                                        it.setOnCheckedChangeListener(null)
                                        it.isChecked = item.isLegIntSelected
                                        it.setOnCheckedChangeListener { _, isChecked ->
                                            viewModel.onLegIntToggle(item, isChecked)
                                        }
                                    }
                                    binding.legIntPolicyLink.setOnClickListener {
                                        viewModel.onLegIntPolicyClick(item.vendorData)
                                    }
                                }
                                else -> {
                                    binding.legIntSwitchLayout.visibility = GONE
                                    binding.legIntPolicyLink.visibility = GONE
                                }
                            }

                            // The list shown under legitimate interest is legIntPurposes when it
                            // has entries, and otherwise otherLegInt. So at most one of the two
                            // lists is ever displayed.
                            PartnerViewHolder.showPurposes(
                                if (legInt.isNotEmpty()) legInt else item.vendorData.otherLegInt,
                                binding.legIntPurposesLabel,
                                binding.legIntPurposes
                            )

                            if (item.vendorData.dataCategories.isNotEmpty()) {
                                binding.dataCategoriesLabel.visibility = VISIBLE
                                binding.dataCategoriesPurposes.visibility = VISIBLE
                                // Each category becomes a "• name" line. dropLast(1) removes only
                                // the final newline: categories A and B give "• A\n• B\n", which
                                // is trimmed to "• A\n• B".
                                binding.dataCategoriesPurposes.text =
                                    item.vendorData.dataCategories.joinToString("") {
                                        "• ${it.name}\n"
                                    }.dropLast(1)
                            } else {
                                binding.dataCategoriesLabel.visibility = GONE
                                binding.dataCategoriesPurposes.visibility = GONE
                            }

                            val storageDuration = item.vendorData.storageDuration
                            // The storage block appears only for a positive duration. Null and
                            // zero both hide all three views, and the number is passed to the
                            // format string as text.
                            if (storageDuration != null && storageDuration > 0) {
                                binding.storageInfoLabel.visibility = VISIBLE
                                binding.storageInfoMessage.visibility = VISIBLE
                                binding.storageInfoDuration.visibility = VISIBLE
                                binding.storageInfoDuration.text = viewModel.resources
                                    .getFormattedString(2131951835, storageDuration.toString())
                            } else {
                                binding.storageInfoLabel.visibility = GONE
                                binding.storageInfoMessage.visibility = GONE
                                binding.storageInfoDuration.visibility = GONE
                            }
                        }

                        // The row click and holder.bind run for every vendor row, expanded or not.
                        // This is how a collapsed item's tap reaches onItemClick.
                        holder.itemView.setOnClickListener { viewModel.onItemClick(item) }

                        holder.bind(item)
                    }

                    is VendorViewHolder -> {
                        // A non-IAB vendor row. The title and description come from string
                        // resource ids carried on item.info.
                        item as OtherPartnerData
                        holder.binding.also { binding ->
                            binding.subtitle.text =
                                binding.subtitle.context.getString(item.info.titleId)
                            binding.summary.text =
                                binding.subtitle.context.getString(item.info.descriptionId)

                            binding.toggle.also {
                                // Unlike the IAB row, the toggle stays visible and keeps its
                                // listener even when disabled. It is greyed out through isEnabled
                                // rather than hidden.
                                it.isEnabled = item.isMainSelectable
                                it.setOnCheckedChangeListener(null)
                                it.isChecked = item.isSelected
                                it.setOnCheckedChangeListener { _, isChecked ->
                                    viewModel.onToggle(item, isChecked)
                                }
                            }

                            if (item.isExpanded) {
                                // The policy link is wired only while the item is expanded.
                                binding.detail.setOnClickListener { viewModel.onPolicyClick(item) }
                            }

                            holder.itemView.setOnClickListener { viewModel.onItemClick(item) }
                            holder.bind(item)
                        }
                    }

                    is AnalyticsHeaderViewHolder -> {
                        item as AnalyticsPartnerHeaderData

                        holder.binding.also { binding ->
                            binding.title.text = item.title

                            binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
                            binding.subtitle.text = (item.description as FormattedText)
                                .toSpanned(viewModel.resources)
                                .let { ClickableFormatted(it, viewModel::onLinkClick) }
                            // The card is visible only when the item reports pendingRestart.
                            binding.card.visibility =
                                if (item.pendingRestart) VISIBLE else GONE
                        }
                    }

                    is AnalyticsPartnerViewHolder -> {
                        // An analytics partner row. It uses the same switch visibility and
                        // enablement rules as the IAB vendor row above.
                        item as AnalyticsPartnerData

                        holder.binding.also { binding ->
                            binding.title.text =
                                binding.title.context.getString(item.analytics.titleResId)

                            with(holder.binding.toggle) {
                                if (item.isMainSelectable) {
                                    visibility = VISIBLE
                                    isEnabled = item.isMainEnabled
                                    setOnCheckedChangeListener(null)
                                    isChecked = item.isSelected
                                    if (item.isMainEnabled) {
                                        setOnCheckedChangeListener { _, isChecked ->
                                            viewModel.onToggle(item, isChecked)
                                        }
                                    }
                                } else {
                                    visibility = GONE
                                }
                            }

                            // The description, the legitimate-interest switch and the policy link
                            // are set up only while the row is expanded.
                            if (item.isExpanded) {
                                binding.subtitle.movementMethod = LinkMovementMethod.getInstance()
                                binding.subtitle.text = (item.analytics.description as FormattedText)
                                    .toSpanned(viewModel.resources)
                                    .let { ClickableFormatted(it, viewModel::onLinkClick) }

                                // The divider is shown together with the secondary toggle only
                                // when the analytics entry has legitimate-interest purposes;
                                // otherwise only the divider is hidden here.
                                if (item.analytics.legIntPurposes.isNotEmpty()) {
                                    binding.divider.visibility = VISIBLE
                                    binding.secondaryToggle.also {
                                        it.setOnCheckedChangeListener(null)
                                        it.isChecked = item.isLegIntSelected
                                        it.setOnCheckedChangeListener { _, isChecked ->
                                            viewModel.onLegIntToggle(item, isChecked)
                                        }
                                    }
                                } else {
                                    binding.divider.visibility = GONE
                                }

                                // The policy text appears only when a privacy policy URL exists.
                                // The click hands the whole analytics entry to onPolicyClick, not
                                // the URL.
                                when (item.analytics.privacyPolicyUrl) {
                                    null -> {
                                        binding.detailText.visibility = GONE
                                    }
                                    else -> {
                                        binding.detailText.visibility = VISIBLE
                                        binding.detailText.setOnClickListener {
                                            viewModel.onPolicyClick(item.analytics)
                                        }
                                    }
                                }
                            }

                            holder.itemView.setOnClickListener { viewModel.onItemClick(item) }

                            holder.bind(item)
                        }
                    }

                    is AgapPartnerViewHolder -> {
                        // A row for an Agap vendor that shows the vendor name, a toggle that is
                        // disabled when not main-selectable, and a policy link while expanded.
                        item as AgapPartnerData
                        holder.binding.also { binding ->
                            binding.description.text = item.vendor.name

                            binding.toggle.also {
                                it.isEnabled = item.isMainSelectable
                                it.setOnCheckedChangeListener(null)
                                it.isChecked = item.isSelected
                                it.setOnCheckedChangeListener { _, isChecked ->
                                    viewModel.onToggle(item, isChecked)
                                }
                            }

                            if (item.isExpanded) {
                                binding.label.setOnClickListener { viewModel.onPolicyClick(item) }
                            }
                            holder.itemView.setOnClickListener { viewModel.onItemClick(item) }
                            holder.bind(item)
                        }
                    }
                }
            }
            else -> {
                // Ad-preferences mode dispatches on holder.itemViewType, because several of these
                // types share a holder layout. TYPE_ADPREFS_FOOTER_TEXT has no case here, so
                // binding it does nothing and its content is set once when the holder is created.
                viewModel as AdPrefsViewModel
                when (holder.itemViewType) {
                    TYPE_ADPREFS_HEADER -> {
                        val item = a()[position] as AdPrefsHeaderData
                        val binding  = (holder as AdPrefsHeaderViewHolder).binding
                        (binding.label as TextView).setText(
                            when (item.enabled) {
                                true -> R.string.consent2_screen_advertising_adprefs_settings_enabled
                                else -> R.string.consent2_screen_advertising_adprefs_settings_disabled
                            }
                        )
                        (binding.`object` as CardView).setOnClickListener {
                            // The clicked header item is passed to the view model so it knows
                            // which header state was tapped.
                            viewModel.onHeaderClick(headerData = item)
                        }
                    }

                    TYPE_ADPREFS_LABEL -> {
                        val item = a()[position] as AdPrefsLabelData
                        (holder as AdPrefsLabelViewHolder).binding.title.text = item.title
                    }

                    TYPE_ADPREFS_FOOTER -> {
                        val binding  = (holder as AdPrefsFooterViewHolder).binding
                        (binding.card as CardView).setOnClickListener { viewModel.onFooterClick() }
                    }

                    TYPE_PURPOSE_ITEM -> {
                        val item = a()[position] as PurposeItemData
                        val binding  = (holder as PurposeItemViewHolder).binding
                        // Leading and trailing whitespace in the purpose name is removed before
                        // display.
                        binding.footer.text =
                            item.purpose.name.trim()
                        binding.title.text = item.purpose.description
                        binding.subtitle.setOnClickListener { viewModel.onLearnMore(item) }
                        // Purpose, purpose-group and special-purpose rows all use the same layout
                        // binding. Each branch therefore sets the toggle and nested-list
                        // visibility itself, instead of relying on what a recycled holder last
                        // showed.
                        binding.recyclerView.visibility = View.GONE
                        binding.toggle.visibility = View.VISIBLE
                        binding.toggle.setOnCheckedChangeListener(null)
                        binding.toggle.isChecked = item.isSelected
                        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
                            viewModel.onToggle(item, isChecked)
                        }

                        holder.itemView.setOnClickListener { viewModel.onItemClick(item) }
                        holder.bind(item)
                    }

                    TYPE_PURPOSE_GROUP_ITEM -> {
                        val item = a()[position] as PurposeGroupItemData
                        val binding  = (holder as PurposeGroupViewHolder).binding
                        binding.footer.text =
                            item.name.trim()
                        binding.title.text = item.description

                        binding.toggle.visibility = View.VISIBLE
                        binding.toggle.setOnCheckedChangeListener(null)
                        // A group with a null selection state is shown as unchecked.
                        binding.toggle.isChecked = item.isSelected ?: false
                        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
                            viewModel.onToggle(item, isChecked)
                        }

                        // An expanded group swaps the subtitle for the nested list of its
                        // purposes. A collapsed group leaves those views as they were last set.
                        if (item.isExpanded) {
                            binding.title.visibility = View.VISIBLE
                            binding.subtitle.visibility = View.GONE

                            binding.recyclerView.visibility = View.VISIBLE
                            val adapter = binding.recyclerView.adapter
                            val purposes = item.purposes
                            // The nested list is set up only the first time this holder shows an
                            // expanded group. This keeps the layout manager from being replaced
                            // and stops divider decorations from stacking up on every rebind.
                            if (adapter == null) {
                                binding.recyclerView.layoutManager = LinearLayoutManager(
                                    binding.recyclerView.context,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                                binding.recyclerView.adapter = PurposeListAdapter(viewModel, purposes)
                                binding.recyclerView.addItemDecoration(
                                    DividerDecoration(
                                    binding.recyclerView.context,
                                    setOf(1, 3, 4, 5, 6)
                                ))
                                (binding.recyclerView.itemAnimator as SimpleItemAnimator).apply {
                                    // Change animations are turned off so the range-changed
                                    // notifications below update rows in place instead of
                                    // cross-fading them.
                                    supportsChangeAnimations = false
                                }
                            } else {
                                // Later binds reuse the existing child adapter and give it the new
                                // purpose list instead of building a new adapter.
                                adapter as PurposeListAdapter
                                val oldSize = adapter.purposes.size
                                adapter.purposes = purposes
                                val newSize = adapter.purposes.size
                                // Notifies positions 0 until the smaller of the old and new list
                                // sizes as changed, then the difference as inserted or removed.
                                adapter.notifyItemRangeChanged(0, minOf(oldSize, newSize))
                                // For old size 3 and new size 5, positions 0 to 2 change and 2
                                // rows are inserted at 3. For old 5 and new 2, positions 0 and 1
                                // change and 3 rows are removed at 2. Equal sizes only report
                                // changes.
                                if (newSize > oldSize) {
                                    adapter.notifyItemRangeInserted(oldSize, newSize - oldSize)
                                } else if (oldSize > newSize) {
                                    adapter.notifyItemRangeRemoved(newSize, oldSize - newSize)
                                }
                            }
                        }

                        holder.itemView.setOnClickListener { viewModel.onItemClick(item) }
                        holder.bind(item)
                    }

                    TYPE_SPECIAL_PURPOSE_ITEM -> {
                        val item = a()[position] as SpecialPurposeItemData
                        val binding  = (holder as SpecialPurposeViewHolder).binding
                        binding.footer.text =
                            item.name.trim()
                        binding.title.text = item.description
                        binding.subtitle.setOnClickListener { viewModel.onLearnMore(item) }
                        // Special purposes have no toggle and no nested list, so both are hidden
                        // on the shared layout.
                        binding.toggle.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE

                        holder.itemView.setOnClickListener { viewModel.onItemClick(item) }
                        holder.bind(item)
                    }

                    TYPE_FEATURE_ITEM -> {
                        val item = a()[position] as FeatureItemData
                        val binding  = (holder as FeatureViewHolder).binding
                        // Features show the name and description as given, without the trim
                        // applied to purpose names, and add a learn-more link.
                        binding.title.text = item.purpose.name
                        binding.subtitle.text =
                            item.purpose.description
                        binding.learnMore.setOnClickListener { viewModel.onLearnMore(item) }

                        holder.itemView.setOnClickListener { viewModel.onItemClick(item) }
                        holder.bind(item)
                    }
                }
            }
        }
    }

    /**
     * Creates a holder for a view type read against the mode's own constant table. Any type not
     * listed for the current mode throws UnexpectedValueException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> when (viewType) {
                TYPE_GAP -> GapViewHolder(parent)
                TYPE_SWITCH -> SwitchViewHolder(parent)
                TYPE_IAB_HEADER -> IabHeaderViewHolder(parent)
                TYPE_IAB_PARTNER -> PartnerViewHolder(parent)
                TYPE_OTHER_PARTNER_LABEL -> TextOnlyViewHolder(parent)
                TYPE_OTHER_PARTNER -> VendorViewHolder(parent)
                TYPE_ANALYTICS_HEADER -> AnalyticsHeaderViewHolder(parent)
                TYPE_ANALYTICS_PARTNER -> AnalyticsPartnerViewHolder(parent)
                TYPE_AGAP_PARTNER -> AgapPartnerViewHolder(parent)
                else -> throw UnexpectedValueException(0)
            }
            else -> when (viewType) {
                // The footer text is built once here rather than in onBindViewHolder. Its wording
                // depends on whether the account store reports an active account at creation time.
                TYPE_ADPREFS_FOOTER_TEXT -> {
                    val view = ViewInflater.inflate(parent, 2131558481, parent, false)
                        ?: throw NullPointerException("rootView")
                    val label = view as TextView
                    label.movementMethod = LinkMovementMethod.getInstance()
                    val viewModel = viewModel as AdPrefsViewModel
                    val textId = when (viewModel.accountStore.isActive()) {
                        true -> R.string.consent2_screen_advertising_adprefs_footer_google
                        else -> R.string.consent2_screen_advertising_adprefs_footer_application
                    }
                    // A single link argument pairs the link-text resource with the open_leg_int
                    // screen action.
                    val action = LinkAction.ScreenAction.open_leg_int.action
                    val args = arrayOf(
                        LinkArg(R.string.consent2_screen_advertising_adprefs_what_data_do_we_collect_link, action)
                    )
                    val provider = viewModel.resourceProvider
                    var text: String = provider.getString(textId)
                    var index = 0
                    // Placeholders are written as #1, #2, ... in the string resource
                    for (arg in args) {
                        // index is increased before replacing, so the first argument fills "#1",
                        // the second "#2", and so on. A text "see #1" becomes "see " followed by
                        // the resolved first argument.
                        index++
                        text = text.replace("#$index", arg.resolve(provider), false)
                    }
                    // Newlines are turned into <br> before HTML parsing because HTML parsing would
                    // otherwise collapse them into spaces.
                    val spanned = text.replace("\n", "<br>", false).parseAsHtml()
                    label.text = ClickableFormatted(spanned, viewModel::onLinkClick)
                    AdPrefsFooterTextViewHolder(label)
                }
                TYPE_ADPREFS_HEADER -> {
                    val view = ViewInflater.inflate(parent, 2131558506, parent, false)
                    // The inflated root is used as a CardView and passed twice to the binding,
                    // once as root and once as the clickable card that onBindViewHolder wires up.
                    val card = view as CardView
                    val title = q_2.H0(2131362071, view) as TextView?
                        ?: throw missingViewError(view, 2131362071)
                    AdPrefsHeaderViewHolder(TwoViewBinding(card, card, title, 2))
                }
                TYPE_ADPREFS_LABEL -> {
                    val view = ViewInflater.inflate(parent, 2131558480, parent, false)
                        ?: throw NullPointerException("rootView")
                    val label = view as TextView
                    AdPrefsLabelViewHolder(LabelBinding(label, label, 0))
                }
                // These three purpose types inflate the same binding class; the bind branches then
                // tell them apart by toggling view visibility.
                TYPE_PURPOSE_ITEM -> PurposeItemViewHolder(
                    binding = PurposeItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
                TYPE_PURPOSE_GROUP_ITEM -> PurposeGroupViewHolder(
                    binding = PurposeItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
                TYPE_SPECIAL_PURPOSE_ITEM -> SpecialPurposeViewHolder(
                    binding = PurposeItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
                TYPE_FEATURE_ITEM -> {
                    val view = ViewInflater.inflate(parent, 2131558488, parent, false)
                    val icon = q_2.H0(2131362047, view) as ImageView?
                        ?: throw missingViewError(view, 2131362047)
                    val firstText = q_2.H0(2131362101, view) as TextView?
                        ?: throw missingViewError(view, 2131362101)
                    val secondText = q_2.H0(2131362102, view) as TextView?
                        ?: throw missingViewError(view, 2131362102)
                    val container = q_2.H0(2131362127, view) as LinearLayout?
                        ?: throw missingViewError(view, 2131362127)
                    val title = q_2.H0(2131362947, view) as TextView?
                        ?: throw missingViewError(view, 2131362947)
                    // The root is cast to ConstraintLayout only after every child lookup has
                    // succeeded, so a missing child is reported before a wrong root type is.
                    val root = view as ConstraintLayout
                    FeatureViewHolder(
                        binding = FeatureBinding(root, icon, firstText, secondText, container, title)
                    )
                }
                TYPE_ADPREFS_FOOTER -> {
                    val view = ViewInflater.inflate(parent, 2131558478, parent, false)
                    val card = q_2.H0(2131362661, view) as CardView?
                        ?: throw missingViewError(view, 2131362661)
                    val firstText = q_2.H0(2131362662, view) as TextView?
                        ?: throw missingViewError(view, 2131362662)
                    val secondText = q_2.H0(2131362663, view) as TextView?
                        ?: throw missingViewError(view, 2131362663)
                    val root = view as ConstraintLayout
                    AdPrefsFooterViewHolder(ThreeViewBinding(root, card, firstText, secondText))
                }
                else -> throw UnexpectedValueException(0)
            }
        }
    }

    /**
     * Builds an exception whose message carries the resource name of the missing view id, which
     * gives a readable name instead of a raw integer.
     */
    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * The two groups of constants overlap, so 1 is TYPE_SWITCH in partner mode but
     * TYPE_ADPREFS_HEADER in ad-preferences mode. A constant is only meaningful together with
     * mode.
     */
    companion object {
        // Partner-mode view types run from 1 to 9, with no 0.
        private const val TYPE_SWITCH = 1
        private const val TYPE_IAB_HEADER = 2
        private const val TYPE_IAB_PARTNER = 3
        private const val TYPE_OTHER_PARTNER_LABEL = 4
        private const val TYPE_OTHER_PARTNER = 5
        private const val TYPE_ANALYTICS_HEADER = 6
        private const val TYPE_ANALYTICS_PARTNER = 7
        private const val TYPE_GAP = 8
        private const val TYPE_AGAP_PARTNER = 9

        // Ad-preferences view types run from 0 to 7.
        private const val TYPE_ADPREFS_FOOTER_TEXT = 0
        private const val TYPE_ADPREFS_HEADER = 1
        private const val TYPE_ADPREFS_LABEL = 2
        private const val TYPE_PURPOSE_ITEM = 3
        private const val TYPE_PURPOSE_GROUP_ITEM = 4
        private const val TYPE_SPECIAL_PURPOSE_ITEM = 5
        private const val TYPE_FEATURE_ITEM = 6
        private const val TYPE_ADPREFS_FOOTER = 7
    }
}
