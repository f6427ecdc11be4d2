// Stand-in for the typed attributes of a request of the HTTP client inside the Moloco SDK.
package Ie

class AttributeMap {
    private val values = LinkedHashMap<a_2<*>, Any>()

    fun b(): Map<a_2<*>, Any> = values

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> a(key: a_2<T>): T = values[key] as T

    fun <T : Any> d(key: a_2<T>, value: T) {
        values[key] = value
    }
}
