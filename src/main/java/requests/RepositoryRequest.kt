package requests

import eventsapi.ServerEventsRepository
import java.util.concurrent.Callable

/**
 * A repository call as a Callable; [kind] 6 fetches the server-side events.
 */
class RepositoryRequest(private val repository: ServerEventsRepository, val kind: Int) : Callable<Any> {
    override fun call(): Any = when (kind) {
        6 -> repository.fetch()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
