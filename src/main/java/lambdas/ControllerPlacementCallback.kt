package lambdas

import interstitial.InterstitialController

/**
 * A refusal callback bound to a controller and a placement. Kind 4: a show attempt of the
 * interstitial controller, whose refusal is logged as a skipped show.
 */
class ControllerPlacementCallback(
    val kind: Int,
    val controller: Any,
    val placement: String
) : (String) -> Unit {

    override fun invoke(reason: String) {
        when (kind) {
            4 -> (controller as InterstitialController).onShowRefused(placement, reason)
            else -> throw IllegalStateException("Unknown callback kind $kind")
        }
    }
}
