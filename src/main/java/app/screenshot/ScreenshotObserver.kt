package app.screenshot

import Vf.H_2
import android.content.ContentResolver
import app.state.AppStateTracker
import java.util.logging.Level
import app.coroutines.Scopes
import screenshotlog.ScreenshotLog

class ScreenshotObserver(
    source: fa.b_2,
    resolver: ContentResolver,
    @JvmField val sink: ScreenshotSink
) {
    @JvmField
    val resolverObserver: ScreenshotContentObserver = ScreenshotContentObserver(resolver)

    @JvmField
    var registration: We.b_2? = null

    /**
     * Starts observing on construction. Any flow error goes to the type 0 body, which unregisters
     * this observer and logs at WARNING.
     */
    init {
        val states = (source as AppStateTracker).buildStateFlow(true)
        val uris = sg.b_2.o0(ScreenshotUriFlow(this, null), states)
        val onError = ScreenshotCoroutine(this, null, 0)
        // Collection runs in the main scope, not a scope owned by this object.
        sg.b_2.j0(H_2(uris, onError), Scopes.mainScope)
    }

    companion object {
        @JvmStatic
        fun unregister(screenshotObserver: ScreenshotObserver) {
            // Does nothing when no registration has been set.
            screenshotObserver.registration?.e()
            val log = ScreenshotLog.logger
            val level = Level.FINE
            if (log.d) {
                log.b.log(level, "Screenshots observer unregistered")
            }
        }
    }
}
