/*
 * Turns the next global layout pass of a view into a suspending call that returns the view's
 * width.
 */
package banner.overlay

import android.view.View
import banner.overlay.GlobalLayoutListener as WidthLayoutListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LayoutAwaiter(private val owner: OverlayProtector, private val view: View) : suspend (CoroutineScope) -> Int {

    // Suspends until the next global layout of the view and resumes with its width
    override suspend fun invoke(scope: CoroutineScope): Int =
        suspendCancellableCoroutine { continuation ->
            val listener = WidthLayoutListener(view, continuation)
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // If the coroutine is cancelled before a layout pass happens, the listener is detached
            // here so it cannot resume a cancelled continuation.
            continuation.invokeOnCancellation {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
}
