package eventsapi

import io.reactivex.Observable

/**
 * Where the batch pipeline gets the events to send.
 */
interface EventsProvider {
    fun events(): Observable<Any>
}
