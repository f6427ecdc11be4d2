package ads.interstitial

/**
 * Hands a [base.BaseInterstitialAd]'s show to its wrapper's state machine: shown, failed, clicked,
 * closed.
 */
class BaseInterstitialListener internal constructor(private val wrapper: InterstitialAdWrapper) {
    fun onShown() {
        wrapper.tryTransition(3)
    }

    fun onShowFailed() {
        wrapper.tryTransition(4)
    }

    fun onClicked() {
        wrapper.tryTransition(5)
    }

    fun onClosed() {
        wrapper.tryTransition(6)
    }
}
