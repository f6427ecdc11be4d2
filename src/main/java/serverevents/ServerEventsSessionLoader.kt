package serverevents

import Sf.F_2
import Vf.f0_2
import eventsloader.ServerEventsController
import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import session.SessionStateSelector
import session.SessionTrackerImpl
import sg.b_2
import startup.StartupManager
import timeout.TimeoutFunction

internal class ServerEventsSessionLoader(val controller: ServerEventsController) :
    suspend (CoroutineScope) -> Unit {

    /**
     * Each stage is built from the previous one: session states, then the configs bound to them,
     * then the loading step.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val startup = controller.startup as StartupManager
        F_2.h(startup.readiness().c().c(TimeoutFunction(1)))

        // Throws ClassCastException if the controller holds another session tracker
        // implementation.
        val sessionTracker = controller.sessionTracker as SessionTrackerImpl
        val concurrency = f0_2.a
        val sessions = b_2.O(concurrency, SessionStateSelector.INSTANCE, sessionTracker.sessions)
        val sessionStarted = b_2.o0(SessionStartedLogger(), MappedFlow(MappedFlow(sessions, 27), 10))
        val configs = b_2.O(concurrency, ServerEventsSessionBinder(controller), sessionStarted)
        val configReceived = b_2.o0(ConfigReceivedLogger(), configs)
        val loading = b_2.o0(StartServerEventsLoader(controller), MappedFlow(configReceived, 11))
        b_2.t(loading)
    }
}
