package eventsloader

import app.analytics.AdapterRouterHolder
import app.session2.SessionTracker
import config.ConfigSource
import eventsapi.ServerEventsRepository
import kotlinx.coroutines.launch
import scope.AnalyticsScope
import serverevents.ServerEventsSessionLoader
import startup.StartupManager

/**
 * The server-side events: loaded at each session start once the config allows it; [dispatcher]
 * sends each loaded event (SwitchingCallback kind 23).
 */
class ServerEventsController(
    val startup: StartupManager,
    val sessionTracker: SessionTracker,
    val repository: ServerEventsRepository,
    val configSource: ConfigSource,
    val dispatcher: AdapterRouterHolder,
) {
    init {
        AnalyticsScope.launch { ServerEventsSessionLoader(this@ServerEventsController).invoke(this) }
    }
}
