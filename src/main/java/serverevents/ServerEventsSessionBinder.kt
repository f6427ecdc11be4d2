/*
 * Called with a session's start, reads the controller's config stream as a flow and yields its
 * first config's serverEvents flag as a ServerEventsConfig.
 */
package serverevents

import eventsloader.ServerEventsController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow
import serverconfig.ServerEventsConfig

/**
 * For a started session, the server-side events' part of the analytics config.
 */
internal class ServerEventsSessionBinder(private val controller: ServerEventsController) :
    suspend (Boolean) -> Flow<ServerEventsConfig> {

    /**
     * take(1) ends the flow after one config, so later config changes never reach the collector.
     */
    override suspend fun invoke(started: Boolean): Flow<ServerEventsConfig> =
        controller.configSource.observeConfig().asFlow()
            .take(1)
            .map { ServerEventsConfig(it.serverEvents) }
}
