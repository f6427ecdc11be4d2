/*
 * Consent view model for the rewarded playable that turns hide and submit into router moves: back
 * on hide, and forward to ConsentDefaultTarget.NEXT on submit. Both act only while
 * isSettingEnabled is true and otherwise do nothing.
 */
package playable.rewarded

import androidx.lifecycle.SavedStateHandle
import app.consent.navigator.NavigatorHolderStub
import app.consent.ui.ConsentDefaultTarget
import app.consent.ui.ConsentViewModel
import app.consent3.ConsentManager2
import app.router.Router
import app.text.ResourceProvider
import consent.navigation.ConsentNavigator2

class PlayablePresenter(
    savedState: SavedStateHandle,
    consent: ConsentManager2,
    tracker: ConsentNavigator2,
    navigator: NavigatorHolderStub,
    resources: ResourceProvider
) : ConsentViewModel(savedState, consent, tracker, navigator, resources) {
    override fun onHide() {
        // The inherited navigator must be a NavigatorHolderStub whose router is a Router, or
        // either cast throws ClassCastException.
        if (isSettingEnabled) {
            ((navigator as NavigatorHolderStub).router as Router).back()
        }
    }

    override fun submit() {
        if (isSettingEnabled) {
            ((navigator as NavigatorHolderStub).router as Router).navigate(ConsentDefaultTarget.NEXT)
        }
    }
}
