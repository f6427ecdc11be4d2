package app.functions

/**
 * Supplies either null or the shared default value, depending on [kind].
 */
class NullableValueSupplier(val kind: Int) : () -> Any? {
    /**
     * Any kind other than KIND_NULL, including the 1 used by UNIT_INSTANCE, yields
     * Unit.
     */
    override fun invoke(): Any? = when (kind) {
        KIND_NULL -> null
        else -> Unit
    }

    companion object {
        private const val KIND_NULL = 0

        @JvmField
        val NULL_INSTANCE = NullableValueSupplier(KIND_NULL)

        @JvmField
        val UNIT_INSTANCE = NullableValueSupplier(1)
    }
}
