// Stand-in for Compose runtime's identity array set: the values in insertion order, read by index.
package collection

class ObjectArraySet(private val values: List<Any?>) {

    val size: Int get() = values.size

    fun get(index: Int): Any? = values[index]
}
