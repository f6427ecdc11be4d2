package nordavia

import adpreferences.AdPrefsCache
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.text.ResourceProvider
import navigation.Navigator

/**
 * Gives the learn-more screen the factory of its view model, for the purpose that the ad
 * preferences put in the cache when its learn-more link was tapped.
 */
internal class NordaViaViewModelFactory(
    private val adPrefsCache: AdPrefsCache,
    private val navigator: Navigator,
    private val resourceProvider: ResourceProvider,
) : (Fragment) -> ViewModelProvider.Factory {

    override fun invoke(fragment: Fragment): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(NordaViaViewModel::class.java)) { "Unknown ViewModel class" }
            val purpose = checkNotNull(adPrefsCache.learnMorePurpose) { "No purpose to learn more about" }
            return NordaViaViewModel(purpose, adPrefsCache, navigator, resourceProvider) as T
        }
    }
}
