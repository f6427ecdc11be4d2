package app.sync

/**
 * What a sync request is made from: [source] (a ValueProvider) gives its input when the request
 * is made, and [config] makes the request from it.
 */
class RequestScheduler(val source: Any, val config: (Any?) -> Any)
