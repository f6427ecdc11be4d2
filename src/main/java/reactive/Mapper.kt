package reactive

/**
 * An untyped function over one value.
 */
fun interface Mapper {
    fun apply(o: Any?): Any?
}
