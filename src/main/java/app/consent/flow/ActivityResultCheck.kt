package app.consent.flow

import app.ads.AdsConsentState

/**
 * Called when the launched activity returns a result.
 * Checks the ads consent state and goes back when the check fails.
 */
internal suspend fun ConsentViewModel.activityResultCheck() {
    // What onBack does then depends on currentState.
    if (!AdsConsentState.getInstance().check(activityResultLauncher)) {
        onBack()
    }
}
