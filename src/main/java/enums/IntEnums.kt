package enums

/**
 * Enums kept as plain ints, numbered from 1.
 */
object IntEnums {
    /**
     * The values of an int enum with [count] entries: 1 to [count].
     */
    @JvmStatic
    fun values(count: Int): List<Int> = (1..count).toList()

    /**
     * The position of an int enum's [value] among its entries, from 0.
     */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
