package batch

/**
 * Joins the event store's contents with a batch of new events: the store's events, then the new.
 */
class BatchCombiner private constructor() : (Any, Any) -> Any {

    override fun invoke(store: Any, events: Any): Any = (store as? List<*> ?: listOf(store)) + (events as? List<*> ?: listOf(events))

    companion object {
        @JvmField
        val instance = BatchCombiner()
    }
}
