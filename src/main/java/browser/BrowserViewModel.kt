package browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.text.ResourceProvider
import com.lorrafen.consent2.R
import navigation.Navigator
import ui.base.BaseViewModel

class BrowserViewModel(
    val url: String,
    val screenTitle: String,
    navigator: Navigator,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(navigator) {
    val mutableErrorState = MutableLiveData<BaseErrorState>(NoErrorState.INITIAL)
    val errorState: LiveData<BaseErrorState> = mutableErrorState
    val mutableReloadEvent = MutableLiveData<Unit>()
    val reloadEvent: LiveData<Unit> = mutableReloadEvent

    /**
     * Only DEF, UNK, S5 and AIR map to a message; any other type throws.
     */
    fun showError(@ErrorType errorType: Int) {
        mutableErrorState.value = Error(
            errorType,
            resourceProvider.getString(
                when (errorType) {
                    ErrorTypes.DEF -> R.string.default_error
                    ErrorTypes.UNK, ErrorTypes.S5, ErrorTypes.AIR -> R.string.unknown_error
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        )
    }

    /**
     * Requests a WebView reload; the error header's reload button calls it through retry.
     */
    fun reload() {
        mutableReloadEvent.value = Unit
    }

    fun retry() {
        reload()
    }

}
