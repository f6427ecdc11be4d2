package app.consent.terms

import analytics.EventBuilder
import androidx.lifecycle.SavedStateHandle
import app.analytics.AdPrefsAnalytics
import app.consent.ui.ConsentAdsPage
import app.consent.ui.ConsentDefaultTarget
import app.consent.ui.ConsentOptionsTarget
import app.consent.ui.ConsentViewModel
import app.consent.ui.NavigationTarget
import app.consent3.ConsentManager2
import app.consent3.ConsentStep
import app.text.ResourceProvider
import com.moloco.sdk.internal.publisher.nativead.q_2
import consent.navigation.ConsentNavigator2
import navigation.NavigatorHolder

/**
 * The terms pages ([ConsentDefaultTarget] and [ConsentOptionsTarget]), made by
 * app.consent.ConsentViewModelFactory (tags 1 and 2), which posts the page to [_events]. Accepting
 * accepts the terms and goes on to the next consent step; the other button opens the options from
 * the terms page and goes back from the options.
 */
class TermsViewModel(
    handle: SavedStateHandle,
    consentManager: ConsentManager2,
    consentLogger: AdPrefsAnalytics,
    navigator: NavigatorHolder,
    resourceProvider: ResourceProvider,
) : ConsentViewModel(handle, consentManager, consentLogger, navigator, resourceProvider) {

    /** The page shown, as the factory posted it. */
    private val page: NavigationTarget get() = _events.value as NavigationTarget

    override fun submit() {
        if (!resumed) {
            return
        }
        resumed = false
        val event = EventBuilder("gdpr_${page.name}_action")
        tracker.commonParams.collectSignals(event)
        event.putParam("accept", "action")
        q_2.M1(event.build(), tracker.tracker)

        consent.easyConsent.accept()
        when (val step = consent.nextStep()) {
            ConsentStep.FINISH -> consent.finishConsent()
            else -> (navigator.navigator as ConsentNavigator2).openPage(
                if (step == ConsentStep.SHOW_ADS_CONSENT) ConsentAdsPage() else ConsentDefaultTarget
            )
        }
    }

    /** The options page's back button: back to the terms page. */
    override fun navigateIfResumed() {
        if (resumed) {
            resumed = false
            navigator.navigator.popBack()
        }
    }

    override fun onReset() {
        if (page == ConsentDefaultTarget) {
            if (!resumed) {
                return
            }
            resumed = false
            (navigator.navigator as ConsentNavigator2).openPage(ConsentOptionsTarget)
        } else {
            navigateIfResumed()
        }
    }
}
