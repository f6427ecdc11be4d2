package x0

/**
 * A merged static holder of a packed DpSize's parts (width in the high 32 bits, height in the low).
 */
object f_2 {

    @JvmStatic
    fun a(size: Long): Float = Float.fromBits(size.toInt())

    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size ushr 32).toInt())
}
