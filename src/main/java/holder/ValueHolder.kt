package holder

/**
 * A value that a writer is built around and that can be replaced.
 */
class ValueHolder(@Volatile var value: Any? = null)
