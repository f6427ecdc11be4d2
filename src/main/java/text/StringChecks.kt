package text

/**
 * Checks on config strings.
 */
object StringChecks {

    /**
     * True for a string with at least one character other than whitespace.
     */
    @JvmStatic
    fun isPresent(value: String?): Boolean = !value.isNullOrBlank()
}
