package combine

/**
 * Combines the two values of a pair into one result.
 */
fun interface PairCombiner {
    fun combine(first: Any?, second: Any?): Any?
}
