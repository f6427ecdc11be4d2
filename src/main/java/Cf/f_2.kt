package Cf

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A merged static holder of coroutine builders; each hands on to kotlinx.coroutines.
 */
object f_2 {

    /** Runs block in context and returns its result. */
    @JvmStatic
    suspend fun X(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? = withContext(context, block)

    /** A scope on context. */
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Launches block in scope; bit 1 of defaults leaves the context empty (start is the default). */
    @JvmStatic
    fun G(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(if ((defaults and 1) != 0 || context == null) EmptyCoroutineContext else context, block = block)

    /** Runs block in a child scope that waits for all its children. */
    @JvmStatic
    suspend fun v(block: suspend CoroutineScope.() -> Any?): Any? = coroutineScope(block)
}
