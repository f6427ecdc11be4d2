package jobs

import R.AdController2
import datasource.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * Loads the repository's kept value and marks it ready when there is one, then fetches a fresh one.
 * completion is the decompiled coroutine's continuation and is not read.
 */
class StartJob(private val repository: AdController2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if ((repository.store as DataSource).load() != null) {
            (repository.session as MutableStateFlow<Boolean>).value = true
        }
        RunJob(repository, null).invoke(scope)
    }
}
