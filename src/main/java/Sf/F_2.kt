@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

    /** The modifier's materializer, which applies it to a new layout node (Compose UI's). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(modifier: androidx.compose.ui.Modifier?): Function3<Any?, Any?, Any?, Any?> =
        androidx.compose.ui.layout.materializerOf(modifier ?: androidx.compose.ui.Modifier) as Any as Function3<Any?, Any?, Any?, Any?>
}
