package app.analytics.identity

/**
 * Whether the user's consent lets Adjust run; off until the consent says so (SwitchingCallback
 * kind 18).
 */
class AdjustConsentState {
    @Volatile
    var isEnabled: Boolean = false
}
