package app.bundle

/**
 * Checks the input from a start index: 0 when it matches, 1 when it does not, any other value
 * when it can't tell.
 */
interface SequenceMatcher {
    fun check(startIndex: Int, input: CharSequence): Int
}
