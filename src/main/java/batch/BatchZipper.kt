package batch

import io.reactivex.functions.Function6

/**
 * The latest values of the batch pipeline's six streams (identification, session, store, event,
 * settings, config update), in that order.
 */
class BatchZipper private constructor() : Function6<Any, Any, Any, Any, Any, Any, Any> {

    override fun apply(identification: Any, session: Any, store: Any, event: Any, settings: Any, config: Any): Any =
        listOf(identification, session, store, event, settings, config)

    companion object {
        @JvmField
        val instance = BatchZipper()
    }
}
