package util

/**
 * Compares enum constants by their ordinals, as the decompiled code passes them.
 */
object Ordinals {
    @JvmStatic
    fun same(expected: Int, actual: Int): Boolean = expected == actual
}
