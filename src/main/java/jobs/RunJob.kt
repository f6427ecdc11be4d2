package jobs

import R.AdController2
import datasource.DataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import remote.RemoteSource
import kotlin.coroutines.Continuation

/**
 * Fetches the repository's value, keeps it and marks the repository ready; a failed fetch leaves
 * both as they were. completion is the decompiled coroutine's continuation and is not read.
 */
class RunJob(private val repository: AdController2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val value = (repository.calendar as RemoteSource).fetch() ?: return
        (repository.store as DataSource).save(value)
        (repository.session as MutableStateFlow<Boolean>).value = true
    }
}
