/*
 * Holds the partners screen's state and turns the user's actions into repository writes. Each
 * toggle writes one consent, then changed() marks consentListState as changed and refreshItems()
 * rebuilds the whole row list into items. Opening or closing a row only edits the expanded set
 * before rebuilding. Rows are always rebuilt from the four partner lists and the repository's
 * current answers, so the repository, not the row objects, holds the choices. Analytics changes
 * also set pendingRestart, which the analytics header shows.
 */
package app.dispatch2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.text.FormattedText
import app.text.ResourceProvider
import com.lorrafen.consent2.R
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import consent.ConsentRepository
import navigation.LinkActionResolver
import navigation.NavigatorHolder
import ui.base.BaseViewModel
import vendorlist.VendorData
import vendorlist.VendorListDto

/**
 * The partners screen: the IAB vendors, the other ad partners, the analytics partners and the
 * vendors of Google's additional consent list, each with its switch. Choices go to the
 * repository of [consentListState]; the rows are built again into [items] after each change.
 */
internal class PartnersViewModel(
    navigator: NavigatorHolder,
    val resources: ResourceProvider,
    repository: ConsentRepository,
    private val vendors: List<VendorData>,
    private val partners: List<OtherPartnerData.Partner>,
    private val analytics: List<AnalyticsPartnerData.Analytics>,
    private val agapVendors: List<AgapPartnerData.Vendor>,
) : BaseViewModel(navigator) {

    /**
     * The only holder of the repository. hasChanges on it records whether any toggle has run.
     */
    val consentListState = ConsentListState(repository)

    /**
     * provideRepository returns Any, so this cast, made on each access, restores the type.
     */
    private val repository: ConsentRepository get() = consentListState.provideRepository() as ConsentRepository

    private val mutableItems = MutableLiveData<List<Any>>()

    val items: LiveData<List<Any>> get() = mutableItems

    /** Keys of the rows that are open: vendor ids, partner keys and analytics keys. */
    private val expanded = mutableSetOf<Any>()

    /** Set once an analytics choice changes; it applies from the next start. */
    private var pendingRestart = false

    /**
     * Runs after the property initializers above, so expanded and pendingRestart already exist and
     * items holds rows before anyone observes it.
     */
    init {
        refreshItems()
    }

    fun onToggle(item: PartnerHeaderData, isChecked: Boolean) {
        // Switches only vendors that have purposes, the same set the header counts. Afterwards the
        // header shows true or false, never the mixed state.
        vendors.filter { it.purposes.isNotEmpty() }.forEach { repository.setVendorConsent(it.id, isChecked) }
        changed()
    }

    fun onToggle(item: IabPartnerData, isChecked: Boolean) {
        repository.setVendorConsent(item.vendorData.id, isChecked)
        changed()
    }

    fun onToggle(item: OtherPartnerData, isChecked: Boolean) {
        repository.setPartnerConsent(item.info.key, isChecked)
        changed()
    }

    fun onToggle(item: AnalyticsPartnerData, isChecked: Boolean) {
        // Analytics consent shares the plain partner-key space with the other partners.
        repository.setPartnerConsent(item.analytics.key, isChecked)
        pendingRestart = true
        changed()
    }

    fun onToggle(item: AgapPartnerData, isChecked: Boolean) {
        // Stored as a partner consent under a prefixed key. For example, vendor 12 becomes
        // "agap:12".
        repository.setPartnerConsent(agapKey(item.vendor.id), isChecked)
        changed()
    }

    fun onLegIntToggle(item: IabPartnerData, isChecked: Boolean) {
        repository.setLegIntConsent(item.vendorData.id, isChecked)
        changed()
    }

    fun onLegIntToggle(item: AnalyticsPartnerData, isChecked: Boolean) {
        // There is no separate method for this. The choice is stored as a partner consent under
        // the key plus ":legint", so "stats" becomes "stats:legint".
        repository.setPartnerConsent(legIntKey(item.analytics.key), isChecked)
        pendingRestart = true
        changed()
    }

    /** Switches the main consent of the vendor, as its switch does. */
    fun onVendorToggled(item: IabPartnerData) {
        // Flips the row's isSelected. That value matches the repository because rows are rebuilt
        // after every change.
        onToggle(item, !item.isSelected)
    }

    /** Opens or closes a row. */
    fun onItemClick(item: Any) {
        // Int vendor ids and String keys share one set. An IAB id 5 and the string "5" are
        // different keys. Any other row type returns here without rebuilding.
        val key = when (item) {
            is IabPartnerData -> item.vendorData.id
            is OtherPartnerData -> item.info.key
            is AnalyticsPartnerData -> item.analytics.key
            is AgapPartnerData -> agapKey(item.vendor.id)
            else -> return
        }
        // remove returns false when the key was absent, so this single line opens a closed row or
        // closes an open one.
        if (!expanded.remove(key)) expanded.add(key)
        refreshItems()
    }

    fun onItemClicked(item: OtherPartnerData) {
        onItemClick(item)
    }

    /** The IAB header's label opens the explanation of the vendor list. */
    fun onHeaderClick() {
        // Sends a built-in action through onLinkClick, so the header takes the same path as links
        // in text.
        onLinkClick(LinkAction.UrlAction.open_tcf_url.action)
    }

    /** A link in a text: web pages open in the browser screen; other actions are ignored here. */
    fun onLinkClick(link: String) {
        val action = LinkActionResolver.resolve(link)
        // Only URL actions open a page. Any other resolved action is dropped.
        if (action is LinkAction.UrlAction) {
            openLink(resources.getString(action.titleResId), action.url)
        }
    }

    fun onPolicyClick(vendorData: VendorData) {
        openLink(resources.getString(R.string.consent2_vendor_privacy_policy), vendorData.privacyPolicyUrl)
    }

    fun onPolicyClick(item: OtherPartnerData) {
        openLink(resources.getString(R.string.consent2_vendor_privacy_policy), item.info.policyUrl)
    }

    fun onPolicyClick(analytics: AnalyticsPartnerData.Analytics) {
        // A missing policy address returns before anything opens.
        openLink(resources.getString(R.string.consent2_vendor_privacy_policy), analytics.privacyPolicyUrl ?: return)
    }

    fun onPolicyClick(item: AgapPartnerData) {
        openLink(resources.getString(R.string.consent2_vendor_privacy_policy), item.vendor.policyUrl)
    }

    fun onLegIntPolicyClick(vendorData: VendorData) {
        openLink(resources.getString(R.string.consent2_vendor_leg_int_link), vendorData.legalUrl)
    }

    fun openLink(title: String, url: String) {
        navigator.navigator.openUrl(title, url)
    }

    private fun changed() {
        // Only ever set to true. Nothing in this class clears it.
        consentListState.hasChanges = true
        refreshItems()
    }

    /** Builds the rows from the partners and the choices made so far. */
    fun refreshItems() {
        val rows = mutableListOf<Any>()
        val selectable = vendors.filter { it.purposes.isNotEmpty() }
        // Header state, worked through: with 3 selectable vendors, 3 consented gives true, 0 gives
        // false and 2 gives null. With no selectable vendors, 0 matches the size branch first,
        // giving true.
        val selected = selectable.count { repository.hasVendorConsent(it.id) }
        rows += PartnerHeaderData(
            resources.getString(R.string.dispatch2_partners_all),
            when (selected) {
                selectable.size -> true
                0 -> false
                else -> null
            },
        )
        rows += GapData(R.dimen.dispatch2_partners_gap)
        rows += IabPartnerHeaderData(
            resources.getString(R.string.dispatch2_partners_iab_title),
            FormattedText(R.string.dispatch2_partners_iab_description),
        )
        // Lists every vendor, including those without purposes, whose switch shows as not
        // selectable.
        vendors.forEach { vendor ->
            rows += IabPartnerData(
                vendorData = vendor,
                purposeConsents = if (repository.hasVendorConsent(vendor.id)) {
                    // Consent is kept per vendor, so a consented vendor shows all of its purposes
                    // as granted and an unconsented one shows none.
                    vendor.purposes.map { it.id }.toSet()
                } else {
                    emptySet()
                },
                isMainSelectable = vendor.purposes.isNotEmpty(),
                isMainEnabled = true,
                isSelected = repository.hasVendorConsent(vendor.id),
                isLegIntEnabled = repository.hasLegIntConsent(vendor.id),
                isExpanded = vendor.id in expanded,
            )
        }
        // The section appears if either list has entries, so AGAP vendors show under it even when
        // there are no other partners.
        if (partners.isNotEmpty() || agapVendors.isNotEmpty()) {
            rows += GapData(R.dimen.dispatch2_partners_gap)
            rows += OtherPartnerHeaderData(
                resources.getString(R.string.dispatch2_partners_other_title),
                FormattedText(R.string.dispatch2_partners_other_description),
            )
            partners.forEach { partner ->
                rows += OtherPartnerData(
                    info = partner,
                    isMainSelectable = true,
                    isSelected = repository.hasPartnerConsent(partner.key),
                    isExpanded = partner.key in expanded,
                )
            }
            agapVendors.forEach { vendor ->
                rows += AgapPartnerData(
                    vendor = vendor,
                    isMainSelectable = true,
                    isSelected = repository.hasPartnerConsent(agapKey(vendor.id)),
                    isExpanded = agapKey(vendor.id) in expanded,
                )
            }
        }
        if (analytics.isNotEmpty()) {
            rows += GapData(R.dimen.dispatch2_partners_gap)
            rows += AnalyticsPartnerHeaderData(
                resources.getString(R.string.dispatch2_partners_analytics_title),
                FormattedText(R.string.dispatch2_partners_analytics_description),
                pendingRestart,
            )
            analytics.forEach { partner ->
                rows += AnalyticsPartnerData(
                    analytics = partner,
                    isMainSelectable = true,
                    isMainEnabled = true,
                    isSelected = repository.hasPartnerConsent(partner.key),
                    isLegIntSelected = repository.hasPartnerConsent(legIntKey(partner.key)),
                    isExpanded = partner.key in expanded,
                )
            }
        }
        // A LiveData value assignment, so refreshItems must run on the main thread. Observers
        // receive a new list on every rebuild.
        mutableItems.value = rows
    }

    /**
     * Prefixes AGAP ids so they are kept apart from plain partner keys.
     */
    private fun agapKey(id: Int) = "agap:$id"

    private fun legIntKey(key: String) = "$key:legint"

    /**
     * Makes the screen's view model for the vendors of [vendorList] and the other partners; the
     * choices go to [repository].
     */
    class Factory(
        private val navigator: NavigatorHolder,
        private val resources: ResourceProvider,
        private val repository: ConsentRepository,
        private val vendorList: VendorListDto,
        private val partners: List<OtherPartnerData.Partner>,
        private val analytics: List<AnalyticsPartnerData.Analytics>,
        private val agapVendors: List<AgapPartnerData.Vendor>,
    ) : ViewModelProvider.Factory {
        /**
         * Unchecked because the result is a PartnersViewModel whatever modelClass is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PartnersViewModel(
            navigator,
            resources,
            repository,
            vendorList.vendors.map { VendorData.from(vendorList, it) },
            partners,
            analytics,
            agapVendors,
        ) as T
    }

    /** The repository that the screen writes, and whether anything was changed. */
    class ConsentListState(private val repository: ConsentRepository) {
        /**
         * Starts false and is set by the view model's changed().
         */
        var hasChanges = false

        fun provideRepository(): Any = repository
    }
}
