package browser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.text.ResourceProvider
import navigation.Navigator

/**
 * Builds the browser screen's view model for the page at url, titled title.
 */
class BrowserViewModelFactory(
    private val url: String,
    private val title: String,
    private val navigator: Navigator,
    private val resourceProvider: ResourceProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(BrowserViewModel::class.java)) { "Unknown ViewModel class" }
        return BrowserViewModel(url, title, navigator, resourceProvider) as T
    }
}
