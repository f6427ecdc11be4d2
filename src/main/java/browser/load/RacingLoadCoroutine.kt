package browser.load

import app.support.AdapterDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.yield

/**
 * Shares one load between callers: the first to publish its deferred runs it,
 * the others cancel their own and await the published one.
 */
suspend fun <T> CoroutineScope.racingLoad(
    cached: AdapterDelegate,
    parentSession: suspend () -> T
): T {
    // Lazy, so a caller that loses the race never runs parentSession.
    val mine = async(start = CoroutineStart.LAZY) { parentSession() }
    // A failed or cancelled load frees the slot, but only if it is still the published one.
    mine.invokeOnCompletion { if (it != null) cached.reference.compareAndSet(mine, null) }
    while (true) {
        val reference = cached.reference
        do {
            if (reference.compareAndSet(null, mine)) {
                return mine.await()
            }
        } while (reference.get() == null)
        val theirs = cached.reference.get()
        if (theirs != null) {
            mine.cancel()
            return theirs.await() as T
        }
        // The slot was emptied between reads; yield, then try again.
        yield()
    }
}
