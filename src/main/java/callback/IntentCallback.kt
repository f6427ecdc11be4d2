package callback

/**
 * A callback that is handed one value, such as the current consent, and may give one back.
 */
typealias IntentCallback = (Any?) -> Any?
