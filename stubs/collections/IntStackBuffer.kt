// Stand-in for Compose UI's internal int stack of the node chain's Myers diff: ranges are pushed as
// four values (old start, old end, new start, new end), diagonals as three (old position, new
// position, length), and popped in reverse.
package collections

class IntStackBuffer(initialCapacity: Int) {
    private var stack = IntArray(maxOf(initialCapacity, 4))

    var size = 0
        private set

    private fun push(value: Int) {
        if (size == stack.size) {
            stack = stack.copyOf(stack.size * 2)
        }
        stack[size++] = value
    }

    fun pop(): Int = stack[--size]

    fun pushRange(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
        push(oldStart)
        push(oldEnd)
        push(newStart)
        push(newEnd)
    }

    fun pushDiagonal(x: Int, y: Int, length: Int) {
        push(x)
        push(y)
        push(length)
    }

    /**
     * Sorts the diagonals from offset [start] to the one at offset [end] by old position, then new
     * position, so that they pop from the last match to the first.
     */
    fun sortDiagonals(start: Int, end: Int) {
        val triples = (start..end step 3).map { intArrayOf(stack[it], stack[it + 1], stack[it + 2]) }
            .sortedWith(compareBy<IntArray>({ it[0] }, { it[1] }))
        triples.forEachIndexed { index, triple -> triple.copyInto(stack, start + index * 3) }
    }
}
