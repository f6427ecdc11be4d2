package app.sync

/**
 * One sync request: [request] made with [input].
 */
class RequestTask(val input: Any?, private val request: (Any?) -> Any) {
    fun execute(): Any = request(input)
}
