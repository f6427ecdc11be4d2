package eventstore

import io.reactivex.Observable

/**
 * The batch pipeline's store of events waiting to be sent: the stream of its contents as they
 * change, and its state, which says when it is ready.
 */
class EventStoreImpl(private val contents: Observable<Any>, private val ready: EventStoreState) {

    fun changes(): Observable<Any> = contents

    fun state(): EventStoreState = ready
}
