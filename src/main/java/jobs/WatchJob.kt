package jobs

import R.AdController2
import kotlinx.coroutines.CoroutineScope
import state.StateStore
import kotlin.coroutines.Continuation

/**
 * Fetches the repository's value again on each change of the watched state, for as long as the
 * scope runs. completion is the decompiled coroutine's continuation and is not read.
 */
class WatchJob(private val repository: AdController2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (repository.logger as StateStore).changes.collect {
            repository.launchRun()
        }
    }
}
