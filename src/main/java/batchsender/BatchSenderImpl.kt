package batchsender

import io.reactivex.subjects.BehaviorSubject

/**
 * Sends the batches through its [client]; the client's state says whether it can send.
 */
class BatchSenderImpl(val client: Client) {

    class Client(val state: State)

    /**
     * The client's state: [subject] holds true once the client can send.
     */
    class State(val subject: BehaviorSubject<Any>)
}
