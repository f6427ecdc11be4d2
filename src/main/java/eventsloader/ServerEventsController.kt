package eventsloader

import app.session2.SessionTracker
import config.ConfigSource
import eventsapi.ServerEvent
import eventsapi.ServerEventsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import scope.AnalyticsScope
import serverevents.ServerEventsSessionLoader
import startup.StartupManager

/**
 * The server-side events: loaded at each session start once the config allows it; [events] holds
 * the last loaded list.
 */
class ServerEventsController(
    val startup: StartupManager,
    val sessionTracker: SessionTracker,
    val repository: ServerEventsRepository,
    val configSource: ConfigSource,
) {
    val events = MutableStateFlow<List<ServerEvent>>(emptyList())

    init {
        AnalyticsScope.launch { ServerEventsSessionLoader(this@ServerEventsController).invoke(this) }
    }
}
