package batch

import app.session2.SessionHolder
import io.reactivex.functions.Predicate

/**
 * The functions that the batch pipeline of ads2.AdsManager maps and filters its streams with.
 * A fallback turns a failed start step into Unit, so that one step's timeout does not stop the
 * others.
 */
object BatchFunctions {
    /** An event as a batch of one. */
    @JvmField
    val eventMapper: (Any) -> Any = { event -> listOf(event) }

    /** Passes the sessions that have started. */
    @JvmField
    val sessionFilter = Predicate<Any> { it is SessionHolder }

    @JvmField
    val sessionFallback: (Throwable) -> Any = { }

    @JvmField
    val storeFallback: (Throwable) -> Any = { }

    @JvmField
    val senderFallback: (Throwable) -> Any = { }
}
