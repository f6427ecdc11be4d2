/*
 * Starts one server-side events load in the background and returns without waiting for it. The Rx
 * chain fetches through the repository on the io scheduler and runs hooks and a response consumer
 * on the result. It then maps the result with the repository's mapper, logs any failure and turns
 * it into an empty list, and finally hands the result to a controller hook.
 */
package serverevents

import eventhooks.EventsHook
import eventsapi.ResponseCallback
import eventsapi.ServerEventsRepository
import eventsloader.ServerEventsController
import fetchhooks.FetchHook
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import requests.RepositoryRequest
import rxconsumers.ConsumerAdapter
import rxfunctions.FunctionAdapter
import serverconfig.ServerEventsConfig
import serverlog.ServerEventsLog
import java.util.logging.Level

internal class StartServerEventsLoader(val controller: ServerEventsController) :
    suspend (ServerEventsConfig) -> Unit {

    override suspend fun invoke(config: ServerEventsConfig) {
        val log = ServerEventsLog.log
        val level = Level.FINE
        if (log.enabled) {
            log.logger.log(level, "[ServerEvents] start loading server side events")
        }
        val store = controller.repository as ServerEventsRepository
        val fetched = Single.fromCallable(RepositoryRequest(store, 6)).map(FunctionAdapter(11, FetchHook.INSTANCE))
            .subscribeOn(Schedulers.io())
        val received = fetched.map(FunctionAdapter(15, EventsHook(store, 24)))
        val checked = received.doOnSuccess(ConsumerAdapter(27, ResponseCallback.INSTANCE))
        val mapped = checked.map(FunctionAdapter(16, store.mapper::map))
        val logged = mapped.doOnError(ConsumerAdapter(25, LoadFailedLogger.INSTANCE))
        // ThrowableFallbackMapper kind 0 returns an empty list, so a failed load still reaches the
        // final hook.
        val recovered = logged.onErrorReturn(ThrowableFallbackMapper(0)::apply)
        // The subscribeOn nearest the source decides where the callable runs, so the fetch stays
        // on io; the returned subscription is not kept.
        recovered.doOnSuccess(ConsumerAdapter(26, EventsHook(controller, 23))).subscribeOn(Schedulers.computation()).subscribe()
    }
}
