package serverevents

import com.adjust.sdk.b_2
import df.s_2
import eventhooks.EventsHook
import eventsapi.ResponseCallback
import eventsapi.ServerEventsRepository
import eventsloader.ServerEventsController
import fetchhooks.FetchHook
import if_.i_2
import if_.j_2
import if_.k_2
import requests.RepositoryRequest
import rxconsumers.ConsumerAdapter
import rxfunctions.FunctionAdapter
import serverconfig.ServerEventsConfig
import serverlog.ServerEventsLog
import sf.e_2
import java.util.logging.Level

internal class StartServerEventsLoader(val controller: ServerEventsController) :
    suspend (ServerEventsConfig) -> Unit {

    override suspend fun invoke(config: ServerEventsConfig) {
        val log = ServerEventsLog.log
        val level = Level.FINE
        if (log.enabled) {
            log.logger.log(level, "[ServerEvents] start loading server side events")
        }
        // Throws ClassCastException if the controller holds another repository type.
        val store = controller.repository as ServerEventsRepository
        val fetched = i_2(j_2(RepositoryRequest(store, 6), 1), FunctionAdapter(11, FetchHook.INSTANCE), 1)
            .i(e_2.c)
        val received = k_2(fetched, b_2(15, EventsHook(store, 24)), 0)
        val checked = i_2(received, ConsumerAdapter(27, ResponseCallback.INSTANCE), 0)
        val mapped = k_2(checked, b_2(16, store.mapper::map), 1)
        // Placed before the fallback step, so a failure is logged before it is replaced.
        val logged = i_2(mapped, ConsumerAdapter(25, LoadFailedLogger.INSTANCE), 0)
        // Kind 0 replaces a Throwable with an empty list.
        val recovered = s_2(logged, ThrowableFallbackMapper(0), null, 1)
        i_2(recovered, ConsumerAdapter(26, EventsHook(controller, 23)), 1).i(e_2.b).e()
    }
}
