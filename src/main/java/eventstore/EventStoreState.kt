package eventstore

import io.reactivex.Observable

/**
 * The event store's state: [stream] gives a value once the store is open.
 */
class EventStoreState(val stream: Observable<Any>)
