package Z5

import kotlinx.coroutines.CoroutineScope

/** Starts loading on [MaxRewardedController] inside the given coroutine scope. */
class RewardedLoadStep(
    val controller: MaxRewardedController,
) {

    /**
     * The scope parameter is not used; loading runs in whichever coroutine calls this.
     */
    suspend fun run(scope: CoroutineScope) {
        controller.startLoading()
    }
}
