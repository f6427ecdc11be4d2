package Sf

/**
 * A merged static holder of library calls.
 */
object F_2 {

    /**
     * Throws the failure that a Kotlin Result holds; any other value passes.
     */
    @JvmStatic
    fun h(value: Any?) {
        if (value is Result<*>) value.getOrThrow()
    }
}
