package enums

/**
 * The codes of an enum that is kept as an int: its constants counted from 1, as 0 stands for none.
 */
object EnumOrdinals {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
