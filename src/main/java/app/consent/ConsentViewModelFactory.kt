/*
 * Builds the consent screen view models with a saved-state handle, choosing the kind by the fixed
 * tag given at construction. Tag 0 makes a ConsentViewModel and fills its ads page in a coroutine.
 * Tag 1 and every other tag both make a TermsViewModel and differ only in the page posted to
 * _events. Each branch throws IllegalArgumentException when the requested class cannot take the
 * built type.
 */
package app.consent

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.moloco.sdk.internal.publisher.t_2

import app.consent.terms.TermsViewModel as ConsentDetailsViewModel

import app.analytics.AdPrefsAnalytics as ConsentLogger

import app.consent3.ConsentManager2

import navigation.NavigatorHolder as ConsentNavigation

import app.consent.terms.TermsViewModel as ConsentPartnersViewModel

import app.consent.ui.ConsentAdsPage
import app.consent.ui.ConsentDefaultTarget as ConsentDetailsPage
import app.consent.ui.ConsentOptionsTarget as ConsentPartnersPage

import kotlinx.coroutines.launch

import androidx.savedstate.SavedStateRegistryOwner

import app.text.ResourceProvider

class ConsentViewModelFactory(
    owner: SavedStateRegistryOwner,
    val navigator: ConsentNavigation,
    val consentManager: ConsentManager2,
    val consentLogger: ConsentLogger,
    val resourceProvider: ResourceProvider,
    val tag: Int,
) : AbstractSavedStateViewModelFactory(owner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return when (tag) {
            0 -> {
                val viewModel = when (modelClass.isAssignableFrom(ConsentViewModel::class.java)) {
                    true -> ConsentViewModel(
                        handle = handle,
                        consentManager = consentManager,
                        consentLogger = consentLogger,
                        navigator = navigator,
                        resourceProvider = resourceProvider
                    )
                    else ->
                        throw IllegalArgumentException("Unknown ViewModel class")
                }
                // The count runs in a coroutine, so create returns at once. ConsentAdsPage reaches
                // _events only after countPartners resumes, which can be after waiting for the
                // lists to load.
                t_2.V(viewModel).launch {
                    val resultLiveData = viewModel._events
                    val numberOfPartners = ConsentViewModel.countPartners(viewModel, consentManager)
                    // The count is passed as a single string argument, so 125 becomes
                    // listOf("125").
                    val content = ConsentAdsPage(listOf(numberOfPartners.toString()))
                    resultLiveData.value = content
                }
                // This unchecked cast holds because the isAssignableFrom check above passed.
                viewModel as T
            }
            1 -> {
                val viewModel = when (modelClass.isAssignableFrom(ConsentDetailsViewModel::class.java)) {
                    true -> ConsentDetailsViewModel(
                        handle = handle,
                        consentManager = consentManager,
                        consentLogger = consentLogger,
                        navigator = navigator,
                        resourceProvider = resourceProvider
                    )
                    else ->
                        throw IllegalArgumentException("Unknown ViewModel class")
                }
                // Unlike tag 0, the page here is posted synchronously, before the view model is
                // returned.
                viewModel._events.value = ConsentDetailsPage
                viewModel as T
            }
            else -> {
                val viewModel = when (modelClass.isAssignableFrom(ConsentPartnersViewModel::class.java)) {
                    true -> ConsentPartnersViewModel(
                        handle = handle,
                        consentManager = consentManager,
                        consentLogger = consentLogger,
                        navigator = navigator,
                        resourceProvider = resourceProvider
                    )
                    else ->
                        throw IllegalArgumentException("Unknown ViewModel class")
                }
                // Any tag other than 0 or 1 lands here and gets the options page.
                viewModel._events.value = ConsentPartnersPage
                viewModel as T
            }
        }
    }
}
