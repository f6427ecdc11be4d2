package lang

/**
 * A value worked out on its first read and kept for the later ones.
 */
class LazyValue(compute: () -> Any?) {
    private val lazy = lazy(compute)

    fun getValue(): Any? = lazy.value
}
