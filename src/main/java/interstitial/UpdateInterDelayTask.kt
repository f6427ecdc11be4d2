package interstitial

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * UpdateInterDelay's work on the background scope: the controller's delay update.
 */
class UpdateInterDelayTask(
    val controller: InterstitialController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        controller.updateDelay()
    }
}
