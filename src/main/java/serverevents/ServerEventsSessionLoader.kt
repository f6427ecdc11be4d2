/*
 * Runs the server events pipeline for one scope. It first waits for startup readiness. Then, for
 * each session from the tracker, it selects a per-session flow, logs session starts, binds each
 * start to a config flow, logs each config and starts a server events load for it. Collecting the
 * chain keeps this call suspended as long as the session flow keeps emitting.
 */
package serverevents

import eventsloader.ServerEventsController
import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.await
import app.session2.SessionFlowSelector as SessionStateSelector
import app.session2.SessionManager as SessionTrackerImpl
import serverconfig.ServerEventsConfig
import startup.StartupManager

internal class ServerEventsSessionLoader(val controller: ServerEventsController) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val startup = controller.startup as StartupManager
        // onErrorComplete lets a failed startup still proceed to the session pipeline instead of
        // throwing here.
        startup.readiness().onErrorComplete().await()

        val sessionTracker = controller.sessionTracker as SessionTrackerImpl
        val concurrency = DEFAULT_CONCURRENCY
        // flatMapMerge collects the inner flows of up to DEFAULT_CONCURRENCY sessions at once.
        val sessions = sessionTracker.sessions.flatMapMerge(concurrency) { SessionStateSelector(it) }
        val sessionStarted = MappedFlow(MappedFlow(sessions, 27), 10).onEach { SessionStartedLogger()(it as Boolean) }
        val configs = sessionStarted.flatMapMerge(concurrency) { ServerEventsSessionBinder(controller)(it as Boolean) }
        val configReceived = configs.onEach(ConfigReceivedLogger())
        val loading = MappedFlow(configReceived, 11).onEach { StartServerEventsLoader(controller)(it as ServerEventsConfig) }
        loading.collect()
    }
}
