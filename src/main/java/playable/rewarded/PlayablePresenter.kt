/*
 * Consent view model for the rewarded playable that turns hide and submit into router moves: back
 * on hide (the back button), and forward to ConsentDefaultTarget on submit. Both act only while
 * resumed is true and otherwise do nothing.
 */
package playable.rewarded

import androidx.lifecycle.SavedStateHandle
import navigation.NavigatorHolder as NavigatorHolderStub
import app.consent.ui.ConsentDefaultTarget
import app.consent.ui.ConsentViewModel
import app.consent3.ConsentManager2
import consent.navigation.ConsentNavigator as Router
import app.text.ResourceProvider
import app.analytics.AdPrefsAnalytics

class PlayablePresenter(
    savedState: SavedStateHandle,
    consent: ConsentManager2,
    tracker: AdPrefsAnalytics,
    navigator: NavigatorHolderStub,
    resources: ResourceProvider
) : ConsentViewModel(savedState, consent, tracker, navigator, resources) {
    override fun navigateIfResumed() {
        // Unlike the base's navigateIfResumed, resumed stays set.
        if (resumed) {
            ((navigator as NavigatorHolderStub).navigator as Router).popBack()
        }
    }

    override fun submit() {
        if (resumed) {
            ((navigator as NavigatorHolderStub).navigator as Router).openPage(ConsentDefaultTarget)
        }
    }
}
