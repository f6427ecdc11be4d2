package Z5

import kotlinx.coroutines.CoroutineScope

/** Starts loading on [LoadCycleStep] inside the given coroutine scope. */
class LoadCycleStepRunner(
    val loader: LoadCycleStep,
) {

    /**
     * The scope parameter is not used; loading runs in whichever coroutine calls this.
     */
    suspend fun run(scope: CoroutineScope) {
        loader.startLoading()
    }
}
