package lang

/**
 * A value worked out on its first read and kept for the later ones.
 */
class LazyValue(private val compute: () -> Any?) {
    private val value by lazy(compute)

    fun getValue(): Any? = value
}
