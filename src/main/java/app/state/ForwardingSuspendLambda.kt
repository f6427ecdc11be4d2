package app.state

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [block] in a suspend lambda that runs it on the receiving scope and returns its result.
 */
fun forwardingSuspendLambda(
    block: suspend CoroutineScope.() -> Any?
): suspend CoroutineScope.() -> Any? = { block() }
