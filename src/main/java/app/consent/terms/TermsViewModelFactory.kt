package app.consent.terms

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.analytics.AdPrefsAnalytics
import app.consent.ui.NavigationTarget
import app.consent3.ConsentManager2
import app.text.ResourceProvider
import navigation.NavigatorHolder

/**
 * Makes the [TermsViewModel] of one terms page.
 */
class TermsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val consentManager: ConsentManager2,
    private val tracker: AdPrefsAnalytics,
    private val navigator: NavigatorHolder,
    private val resourceProvider: ResourceProvider,
    private val page: NavigationTarget
) : AbstractSavedStateViewModelFactory(owner, null) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        require(modelClass.isAssignableFrom(TermsViewModel::class.java)) { "Unknown ViewModel class" }
        return TermsViewModel(handle, consentManager, tracker, navigator, resourceProvider, page) as T
    }
}
