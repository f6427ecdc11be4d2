/*
 * Holds the consent flow's UI state and drives a navigator that it always casts to
 * ConsentNavigator2. startFlow registers an activity-result launcher and starts the navigation
 * collector, then, on an initial start only, acts on openMode: it launches a suspending job or
 * opens a navigator screen directly. Observers read mutableState through state, while currentState
 * holds a state that is applied later when onBack runs. When the view is InactiveState, incoming
 * steps are stored in currentState rather than shown.
 */
package app.consent.flow

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdsConsentState
import app.consent.ui.ConsentAdsPage
import app.consent.ui.ConsentDefaultTarget
import app.consent3.ConsentManager2
import app.consent3.ConsentStep
import logging.LogConfig
import adpreferences.AdPrefsCache
import app.text.ResourceProvider
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import consent.navigation.ConsentNavigator
import consent.navigation.ConsentNavigator2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.ConsentScreenType
import navigation.ConsentSettingsType
import java.util.logging.Level

class ConsentViewModel(
    val navigator: ConsentNavigator,
    val openMode: ConsentOpenMode,
    val consentManager: ConsentManager2,
    val resourceProvider: ResourceProvider,
    val adPrefsCache: AdPrefsCache
) : ViewModel() {
    /**
     * Reassigned on every startFlow call and read by activityResultCheck when a result comes back.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * This is not the displayed state: it is written while the view is InactiveState, and onBack
     * acts on it.
     */
    var currentState: ConsentUiState? = null
    val mutableState = MutableLiveData<ConsentUiState>()
    val state: LiveData<ConsentUiState> = mutableState
    /**
     * Kept so that repeated startFlow calls never run a second navigation collector at the same
     * time.
     */
    private var navigationCollectorJob: Job? = null

    /**
     * Called when the navigator signals done, on a FINISH step, and from onBack; it empties the
     * back stack before publishing Start.
     */
    fun reset() {
        (navigator as ConsentNavigator2).backStack.clear()
        mutableState.value = InitialState.Start
    }

    /**
     * Branches on currentState, not on the displayed value; for example,
     * ShowingState(SHOW_ADS_CONSENT) opens the ads page again.
     */
    fun onBack() {
        when (currentState) {
            InitialState.Start -> {
                reset()
            }

            InitialState.Pending -> {
                // do nothing
            }

            null, is InactiveState -> {
                // Only moves the display from InactiveState to Pending and leaves any other
                // displayed state untouched.
                if (mutableState.value == InactiveState) mutableState.value = InitialState.Pending
            }

            is ShowingState -> {
                val step = (currentState as ShowingState).step
                showConsentState(step)
            }
        }
    }

    fun startFlow(activity: ComponentActivity, isInitial: Boolean) {
        activityResultLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onConsentUpdateFinished()
            }

        val log = LogConfig.log
        val level = Level.CONFIG
        if (log.isEnabled) {
            log.logger.log(level, "[ConsentViewModel] start flow with mode=$openMode")
        }
        // Launched once per view model, even when isInitial is false. Everything below runs only
        // for an initial start.
        if (navigationCollectorJob?.isActive != true) {
            navigationCollectorJob = viewModelScope.launch { consentNavigationCollector() }
        }
        if (!isInitial) return
        // Any consent status other than 1 makes the view inactive, so the first collected step is
        // stored rather than opened.
        if (AdsConsentState.getInstance().status.consentStatus != 1) {
            mutableState.value = InactiveState
        }
        val navigator = navigator as ConsentNavigator2
        // START and STATE run coroutine jobs in viewModelScope; every other mode opens a navigator
        // screen directly.
        when (this.openMode) {
            ConsentOpenMode.START -> {
                viewModelScope.launch { consentStartJob() }
            }

            ConsentOpenMode.STATE -> {
                viewModelScope.launch { consentStateCollector() }

            }

            ConsentOpenMode.TERMS -> {
                val action = LinkAction.UrlAction.open_terms_url
                val title = resourceProvider.getString(action.titleResId)
                navigator.openUrl(title, action.url)
            }

            ConsentOpenMode.PRIVACY -> {
                val action = LinkAction.UrlAction.open_privacy_url
                val title = resourceProvider.getString(action.titleResId)
                navigator.openUrl(title, action.url)
            }

            ConsentOpenMode.SETTINGS_DEFAULT -> {
                navigator.openSettings(ConsentScreenType.DEFAULT)
            }

            ConsentOpenMode.SETTINGS_NEW_LINK -> {
                navigator.openSettings(ConsentScreenType.NEW_LINK)
            }

            ConsentOpenMode.ADS_PREFERENCES -> {
                navigator.openAdsPreferences(ConsentSettingsType.DEFAULT)
            }
        }
    }

    /**
     * Publishes ShowingState before opening the page; each call for SHOW_ADS_CONSENT builds a new
     * ConsentAdsPage, while all other steps share ConsentDefaultTarget.
     */
    fun showConsentState(step: ConsentStep) {
        mutableState.value = ShowingState(step)
        val target = when (step) {
            ConsentStep.SHOW_ADS_CONSENT -> ConsentAdsPage()
            else -> ConsentDefaultTarget
        }

        (navigator as ConsentNavigator2).openPage(target)

    }

    /**
     * Launched because activityResultCheck suspends; if its check fails, it calls onBack.
     */
    private fun onConsentUpdateFinished() {
        viewModelScope.launch { activityResultCheck() }
    }
}
