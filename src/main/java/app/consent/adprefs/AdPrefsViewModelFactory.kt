/*
 * Hands a consent screen a ViewModelProvider factory that builds AdPrefsViewModel from the
 * injected dependencies plus a settings type read from that fragment's arguments when create runs.
 */
package app.consent.adprefs

import adpreferences.AdPrefsCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AdPrefsAnalytics
import app.consent.flow.ConsentFlowProvider
import app.consent3.ConsentManager
import app.text.ResourceProvider
import navigation.ConsentSettingsType
import navigation.NavigatorHolder

/**
 * Builds the ad preferences view model; the open mode comes from the fragment's arguments
 * (KEY_OPEN_MODE), as ConsentNavigator2.openAdsPreferences puts it.
 */
class AdPrefsViewModelFactory(
    private val navigator: NavigatorHolder,
    private val consent: ConsentManager,
    private val cache: AdPrefsCache,
    private val analytics: AdPrefsAnalytics,
    private val resourceProvider: ResourceProvider
) : ConsentFlowProvider {

    override fun viewModelFactory(fragment: Fragment): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only AdPrefsViewModel or one of its supertypes passes; any other class throws
            // IllegalArgumentException.
            require(modelClass.isAssignableFrom(AdPrefsViewModel::class.java)) { "Unknown ViewModel class" }
            // With no arguments bundle, DEFAULT's value is used; a bundle without the key yields
            // getInt's 0.
            val mode = fragment.arguments?.getInt("KEY_OPEN_MODE") ?: ConsentSettingsType.DEFAULT.value
            // An int that matches no type, such as 99, falls back to DEFAULT instead of throwing.
            val settingsType = ConsentSettingsType.values().firstOrNull { it.value == mode } ?: ConsentSettingsType.DEFAULT
            // The cast holds because of the check above.
            return AdPrefsViewModel(navigator, consent, cache, analytics, resourceProvider, settingsType) as T
        }
    }
}
