package nordavia

import adpreferences.AdPrefsCache
import adpreferences.LearnMoreItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.text.ResourceProvider
import vendorlist.VendorListDto.Purpose as PurposeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Navigator
import ui.base.BaseViewModel

internal class NordaViaViewModel(
    private val purposeData: PurposeData,
    private val adPrefsCache: AdPrefsCache,
    navigator: Navigator,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel(navigator) {

    private val _result = MutableLiveData<List<LearnMoreItem>>()
    /**
     * Read-only view of _result, so only this class publishes items.
     */
    val result = _result as LiveData<List<LearnMoreItem>>

    /**
     * Items are built once per view model. Until then, result holds no value and observers receive
     * nothing.
     */
    init {
        viewModelScope.launch {
            // The list is built on Dispatchers.Default. value is assigned after withContext
            // returns, on viewModelScope's main dispatcher.
            _result.value = withContext(Dispatchers.Default) {
                purposeData.buildPurposeItems(
                    adPrefsCache = adPrefsCache,
                    resourceProvider = resourceProvider,
                )
            }
        }
    }
}
