package app.consent.adprefs

import adpreferences.AdPrefsCache
import adpreferences.LearnMoreItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.analytics.AdPrefsAnalytics
import app.consent.adprefs.cache.AdPrefsDialogEvent
import app.consent3.ConsentManager
import app.dispatch2.AdPartnersFragment
import app.text.ResourceProvider
import com.lorrafen.consent2.R
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import consent.eprivacy.EPrivacyConsentState
import consent.gdpr.ConsentStatus
import consent.gdpr.GdprConsentManager
import consent.gdpr.GdprConsentStateInfo
import consent.navigation.ConsentNavigator2
import consentlist.ExpandableItem
import kotlinx.coroutines.launch
import loading.ConsentLoadState
import navigation.ConsentSettingsType
import navigation.LinkActionResolver
import navigation.NavigatorHolder
import navigation.OpenFragment
import nordavia.NordaViaFragment
import ui.base.BaseViewModel
import vendorlist.VendorListDto

/**
 * The ad preferences screen: loads the vendor list and the stored choices into [cache], lists the
 * purposes, special purposes and features, and stores the choices on save or accept all.
 */
class AdPrefsViewModel(
    navigator: NavigatorHolder,
    val consent: ConsentManager,
    val cache: AdPrefsCache,
    val analytics: AdPrefsAnalytics,
    val resourceProvider: ResourceProvider,
    val settingsType: ConsentSettingsType
) : BaseViewModel(navigator) {

    val navigatorHolder: NavigatorHolder get() = navigator

    val consentManager: ConsentManager get() = consent

    /** Set from the Google provider ids that loading fetched. */
    val accountStore = AdPrefsAccountStore()

    /** Cleared by the first action that leaves the screen, so a second tap does nothing. */
    var isActive: Boolean = true

    val loadState = MutableLiveData(ConsentLoadState.LOADING)

    /** Set once the lists are in; the action buttons work from then on. */
    val isLoaded = MutableLiveData(false)

    val hasError = MutableLiveData(false)

    val isSaveEnabled: LiveData<Boolean> get() = isLoaded

    /** True while the progress indicator shows. */
    val isAcceptAllEnabled: LiveData<Boolean> = Transformations.map(loadState) { it == ConsentLoadState.LOADING }

    val dialogEvent = MutableLiveData<AdPrefsDialogEvent?>()

    /** The rows that loading built; finishLoading shows them. */
    var vendorLists: List<*> = emptyList<Any>()

    /** The rows as the view model edits them; [items] gets copies. */
    var currentItems: List<Any> = emptyList()
        private set

    private val mutableItems = MutableLiveData<List<Any>>(emptyList())
    val items: LiveData<List<Any>> = mutableItems

    /** The purpose bits as stored, to tell whether anything changed. */
    private var savedChoices = ""

    init {
        viewModelScope.launch { VendorListLoader(this@AdPrefsViewModel).loadVendorLists() }
    }

    /**
     * Fills the cache from the vendor list and the stored state, and builds the rows.
     */
    fun buildState(
        vendorList: VendorListDto,
        stateInfo: GdprConsentStateInfo,
        status: ConsentStatus,
        vendorIds: List<String>,
        processedConsents: Any?,
        eprivacyState: EPrivacyConsentState,
        settingsType: ConsentSettingsType
    ): List<Any> {
        cache.load(vendorList, stateInfo.vendorListStateInfo)
        accountStore.active = vendorIds.isNotEmpty()
        savedChoices = choices()
        val legInt = cache.legitimateInterestIds.toSet()
        val purposes = vendorList.purposes.map {
            PurposeItemData(it, cache.consents()[it.id], it.id in legInt)
        }
        val rows = mutableListOf<Any>(header())
        rows.add(AdPrefsLabelData(resourceProvider.getString(R.string.mintegral_ads_preferences_purposes)))
        val grouped = mutableSetOf<Int>()
        for ((index, group) in GROUPS.withIndex()) {
            val members = purposes.filter { it.purpose.id in group.purposeIds }
            if (members.size < 2) continue
            grouped += members.map { it.purpose.id }
            rows.add(
                PurposeGroupItemData(
                    index,
                    resourceProvider.getString(group.nameId),
                    resourceProvider.getString(group.descriptionId),
                    members
                )
            )
        }
        rows.addAll(purposes.filter { it.purpose.id !in grouped })
        if (vendorList.specialPurposes.isNotEmpty()) {
            rows.add(AdPrefsLabelData(resourceProvider.getString(R.string.mintegral_ads_preferences_special_purposes)))
            rows.addAll(vendorList.specialPurposes.map { SpecialPurposeItemData(it.id, it.name, it.description) })
        }
        if (vendorList.features.isNotEmpty()) {
            rows.add(AdPrefsLabelData(resourceProvider.getString(R.string.mintegral_ads_preferences_features)))
            rows.addAll(vendorList.features.map { FeatureItemData(it) })
        }
        rows.add(AdPrefsFooterTextData)
        rows.add(AdPrefsFooterData)
        return rows
    }

    fun finishLoading() {
        currentItems = vendorLists.filterNotNull()
        loadState.value = ConsentLoadState.LOADED
        updateItems()
    }

    /**
     * Publishes copies of the rows, with the header worked out from the purposes again, so the
     * list sees every change made in place.
     */
    fun updateItems() {
        currentItems = currentItems.map { if (it is AdPrefsHeaderData) header() else it }
        mutableItems.value = currentItems.map {
            when (it) {
                is PurposeItemData -> it.copy()
                is PurposeGroupItemData -> it.copy(purposes = it.purposes.map { purpose -> purpose.copy() })
                else -> it
            }
        }
    }

    private fun purposeRows(): List<PurposeItemData> = currentItems.flatMap {
        when (it) {
            is PurposeItemData -> listOf(it)
            is PurposeGroupItemData -> it.purposes
            else -> emptyList()
        }
    }

    private fun header(): AdPrefsHeaderData {
        val ids = cache.consentIds
        val on = ids.count { cache.consents()[it] }
        return AdPrefsHeaderData(if (on == ids.size) true else if (on == 0) false else null)
    }

    private fun choices(): String =
        if (cache.stateInfo == null) "" else cache.consents().toBitString() + "/" + cache.legitimateInterests().toBitString()

    private fun select(purposeId: Int, selected: Boolean) {
        cache.consents()[purposeId] = selected
        if (purposeId in cache.legitimateInterestIds) cache.legitimateInterests()[purposeId] = selected
        purposeRows().filter { it.purpose.id == purposeId }.forEach { it.isSelected = selected }
    }

    fun onHeaderClick(headerData: AdPrefsHeaderData) {
        val selected = !headerData.enabled
        cache.consentIds.forEach { select(it, selected) }
        updateItems()
    }

    fun onToggle(item: PurposeItemData, isChecked: Boolean) {
        select(item.purpose.id, isChecked)
        updateItems()
    }

    fun onToggle(item: PurposeGroupItemData, isChecked: Boolean) {
        item.purposes.forEach { select(it.purpose.id, isChecked) }
        updateItems()
    }

    /** Opens or closes a row; the row is found by its id, as the list holds copies. */
    fun onItemClick(item: Any) {
        val ruleId = (item as? LearnMoreItem)?.ruleId ?: return
        val row = (currentItems + purposeRows()).firstOrNull {
            it is ExpandableItem && it.javaClass == item.javaClass && (it as LearnMoreItem).ruleId == ruleId
        } as ExpandableItem? ?: return
        row.isExpanded = !row.isExpanded
        updateItems()
    }

    /**
     * Opens the learn-more list of the row's purpose, special purpose or feature.
     */
    fun onLearnMore(item: Any) {
        val vendorList = cache.vendorList ?: return
        cache.learnMorePurpose = when (item) {
            is PurposeItemData -> item.purpose
            is FeatureItemData -> item.purpose
            is SpecialPurposeItemData -> vendorList.specialPurposes.firstOrNull { it.id == item.id }
            else -> null
        } ?: return
        consentNavigator().handleEvent(OpenFragment(NordaViaFragment::class, null))
    }

    fun onFooterClick() {
        consentNavigator().handleEvent(OpenFragment(AdPartnersFragment::class, null))
    }

    /**
     * The legitimate-interest link opens every row that uses legitimate interest; other links
     * open in the browser.
     */
    fun onLinkClick(link: String) {
        if (LinkActionResolver.resolve(link) != LinkAction.ScreenAction.open_leg_int) {
            consentNavigator().openUrl(null, link)
            return
        }
        for (row in currentItems) {
            if (row is PurposeItemData && row.hasLegitimateInterest) row.isExpanded = true
            if (row is PurposeGroupItemData && row.purposes.any { it.hasLegitimateInterest }) {
                row.purposes.filter { it.hasLegitimateInterest }.forEach { it.isExpanded = true }
                row.isExpanded = true
            }
        }
        updateItems()
    }

    /**
     * Leaving with unsaved changes asks to save or discard them first.
     */
    fun finish() {
        if (!isActive) return
        if (choices() != savedChoices) {
            showDialog(AdPrefsDialogEvent.FINISH)
        } else {
            isActive = false
            consentNavigator().popBack()
        }
    }

    override fun navigateIfResumed() {
        if (resumed) finish()
    }

    /**
     * Stores the choices: the purpose bits, the vendor bits worked out from them and the GDPR
     * state, then confirms with a dialog.
     */
    fun saveAndExit() {
        val info = cache.stateInfo ?: return
        val vendorList = cache.vendorList ?: return
        val ids = cache.consentIds
        val on = ids.count { cache.consents()[it] }
        cache.setAccepted(on > 0)
        val status = when (on) {
            ids.size -> ConsentStatus.ACCEPTED
            0 -> ConsentStatus.REJECTED
            else -> ConsentStatus.PARTIAL
        }
        (consent.gdpr as GdprConsentManager).saveConsentData(status, vendorList, info, null)
        consentManager.events.notifyChanged()
        consentManager.onConsentUpdated()
        savedChoices = choices()
        showDialog(if (status == ConsentStatus.ACCEPTED) AdPrefsDialogEvent.ACCEPT_ALL else AdPrefsDialogEvent.ACCEPT)
    }

    /**
     * The saved dialog was confirmed: the consent flow is done.
     */
    fun onConfirmDialog() {
        if (!isActive) return
        isActive = false
        cache.clear()
        consentNavigator().closeGroup()
    }

    /**
     * The observers get the event at once; the value goes back to null so that a view made again
     * later does not show the dialog a second time.
     */
    private fun showDialog(event: AdPrefsDialogEvent) {
        dialogEvent.value = event
        dialogEvent.value = null
    }

    private fun consentNavigator(): ConsentNavigator2 = navigatorHolder.navigator as ConsentNavigator2

    /** Purposes that switch together: by IAB id, personalised ads and personalised content. */
    private class PurposeGroup(val nameId: Int, val descriptionId: Int, val purposeIds: Set<Int>)

    private companion object {
        val GROUPS = listOf(
            PurposeGroup(
                R.string.mintegral_ads_preferences_group_ads,
                R.string.mintegral_ads_preferences_group_ads_description,
                setOf(2, 3, 4, 7)
            ),
            PurposeGroup(
                R.string.mintegral_ads_preferences_group_content,
                R.string.mintegral_ads_preferences_group_content_description,
                setOf(5, 6, 8)
            )
        )
    }
}
