package app.sync.source

/**
 * Reads a value each time it is asked for.
 */
class ValueProvider(private val read: () -> Any?) {
    fun get(): Any? = read()
}
