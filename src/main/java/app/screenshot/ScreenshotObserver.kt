/*
 * Watches app state for screenshots from construction onward. The AppStateTracker's state flow
 * runs ScreenshotUriFlow on each element and is collected in Scopes.mainScope. Any flow error goes
 * to a type-0 ScreenshotCoroutine, which calls unregister and logs a warning. unregister disposes
 * registration if one is set and logs at FINE either way.
 */
package app.screenshot

import android.content.ContentResolver
import app.state.AppStateTracker
import java.util.logging.Level
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.coroutines.Scopes
import screenshotlog.ScreenshotLog

class ScreenshotObserver(
    source: app.state.AppStateCollector,
    resolver: ContentResolver,
    @JvmField val sink: ScreenshotSink
) {
    @JvmField
    val resolverObserver: ScreenshotContentObserver = ScreenshotContentObserver(resolver)

    @JvmField
    var registration: io.reactivex.disposables.Disposable? = null

    init {
        // source must be an AppStateTracker, or construction fails on this cast.
        val states = (source as AppStateTracker).buildStateFlow(true)
        val uris = states.onEach(ScreenshotUriFlow(this, null))
        val onError = ScreenshotCoroutine(this, null, 0)
        // Inside catch, this is the flow collector, and each error makes onError create and run a
        // fresh type-0 coroutine.
        uris.catch { onError(this, it, null) }.launchIn(Scopes.mainScope)
    }

    companion object {
        @JvmStatic
        fun unregister(screenshotObserver: ScreenshotObserver) {
            screenshotObserver.registration?.dispose()
            val log = ScreenshotLog.logger
            val level = Level.FINE
            if (log.d) {
                log.b.log(level, "Screenshots observer unregistered")
            }
        }
    }
}
