/*
 * Fills a foreground future with the worker's foreground info, suspending until that info is
 * ready.
 */
package androidx.work

suspend fun ForegroundFuture.setForeground(worker: CoroutineWorker) {
    future.set(worker.getForegroundInfo())
}
