package handlers

import io.reactivex.disposables.Disposable

/**
 * Runs when a coroutine is cancelled and disposes the subscription it holds (kind 13), so the
 * work that the coroutine waited for stops.
 */
class CancelHandler(private val target: Any, @Suppress("unused") private val kind: Int) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        (target as Disposable).dispose()
    }
}
