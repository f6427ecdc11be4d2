/*
 * Runs the launcher activity through the Robolectric lifecycle and checks the session states that
 * SessionManager goes through. Leaving the app moves the session to MAY_STOP, and to STOPPED once
 * the grace period ends. Coming back sooner gives MERGED and keeps the id. Every new session takes
 * the last id plus one, and a new SessionManager starts from that kept id. Starting and stopping a
 * session also starts and stops SessionService.
 */
package app.session2

import activity.ActivityState
import android.content.Intent
import android.os.Looper
import com.lorrafen.lifecycle.session.SessionService
import example.launcher
import example.startApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registry.ServiceRegistry

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    /**
     * idleFor moves the main looper's clock ahead and runs the tasks that come due, so the
     * grace-period timers fire without any real waiting.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun stopsOnlyAfterTheGracePeriodAndTheNextSessionHasANewKeptId() {
        val application = startApp()
        val sessions = ServiceRegistry.getInstance().sessionManager as SessionManager
        val first = sessions.session.id
        assertEquals(Session.STARTED, sessions.session.state)
        assertEquals(SessionService::class.java.name, shadowOf(application).nextStartedService.component!!.className)

        launcher!!.pause().stop()
        // After 9 seconds the grace period has not ended; 2 more seconds end it, so it lasts more
        // than 9 and at most 11 seconds.
        looper.idleFor(Duration.ofSeconds(9))
        assertEquals(Session.MAY_STOP, sessions.session.state)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(Session.STOPPED, sessions.session.state)
        assertEquals(SessionService::class.java.name, shadowOf(application).nextStoppedService.component!!.className)

        // Coming back after STOPPED starts a new session rather than reviving the old one.
        launcher!!.restart().resume()
        looper.idle()
        assertEquals(Session.STARTED, sessions.session.state)
        assertEquals(first + 1, sessions.session.id)
        // A later process starts from the kept id.
        assertEquals(first + 1, SessionManager(application, ActivityState()).session.id)
    }

    @Test
    fun comingBackWithinTheGracePeriodMergesAndKeepsTheSession() {
        startApp()
        val sessions = ServiceRegistry.getInstance().sessionManager as SessionManager
        val id = sessions.session.id

        launcher!!.pause().stop()
        // 5 seconds is inside the grace period, so resuming here prevents the stop.
        looper.idleFor(Duration.ofSeconds(5))
        launcher!!.restart().resume()
        // Waiting well past the grace period shows that no pending timer stops the merged session
        // later.
        looper.idleFor(Duration.ofSeconds(20))

        assertEquals(Session.MERGED, sessions.session.state)
        assertEquals(id, sessions.session.id)
    }

    @Test
    fun taskRemovedEndsTheSessionOnlyWithoutACurrentActivity() {
        val application = startApp()
        val sessions = ServiceRegistry.getInstance().sessionManager as SessionManager
        val service = Robolectric.buildService(SessionService::class.java).create().get()
        val id = sessions.session.id

        // The activity is still resumed here, so removing the task leaves the session running.
        service.onTaskRemoved(null)
        assertEquals(Session.STARTED, sessions.session.state)

        // After pause there is no current activity, so the same call stops the session.
        launcher!!.pause()
        service.onTaskRemoved(null)
        assertEquals(Session.STOPPED, sessions.session.state)

        // The activity is still started, so unlocking the screen begins a new session.
        application.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        // Idling delivers the broadcast, so the session state is read after its receiver has run.
        looper.idle()
        assertEquals(Session.STARTED, sessions.session.state)
        assertEquals(id + 1, sessions.session.id)
    }
}
