/*
 * Runs a coroutine worker's doWork and hands its result, or any thrown error, to the worker's
 * future.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.work

internal suspend fun CoroutineWorker.doWorkAndSetFuture() {
    try {
        val result = doWork()
        future.set(result)
    } catch (throwable: Throwable) {
        future.setException(throwable)
    }
}
