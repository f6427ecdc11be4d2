package flowops

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The flow operators that the ads wiring uses, as kotlinx.coroutines has them.
 */
object Flows {
    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    fun <T> combineAction(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)

    fun launch(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
