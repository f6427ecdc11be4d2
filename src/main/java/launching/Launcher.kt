package launching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts a coroutine with kotlinx.coroutines' launch, called in its default-argument form: bit 0 of
 * mask leaves out context and bit 1 leaves out start (an ordinal of CoroutineStart).
 */
object Launcher {

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job {
        val usedContext = if ((mask and 1) != 0 || context == null) EmptyCoroutineContext else context
        val usedStart = if ((mask and 2) != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        return scope.launch(usedContext, usedStart, block)
    }
}
