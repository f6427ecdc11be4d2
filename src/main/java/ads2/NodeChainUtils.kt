package ads2

import modifier.ChainElement

/**
 * How the node chain's diff treats a pair of elements.
 */
object NodeChainUtils {
    /**
     * 2 when the elements are equal (the node is kept), 1 when they are of the same class (the
     * node is updated), 0 otherwise (the node is replaced).
     */
    @JvmStatic
    fun action(previous: ChainElement, next: ChainElement): Int = when {
        previous == next -> 2
        previous::class == next::class -> 1
        else -> 0
    }
}
