package adrequest

/**
 * An ad request with its [key] and its parameters; [snapshot] copies them as they are now.
 */
open class BaseAdRequest(@JvmField val key: String) : AdRequest {
    @JvmField
    val parameters = LinkedHashMap<String, Any?>()

    fun snapshot(): Map<String, Any?> = LinkedHashMap(parameters)
}
