// Stand-in for the Firebase encoders' JSON setup: encoders per class for objects and for plain
// values, the encoder for any other class, and whether null fields are left out.
package app.encoding

class JsonConfig(
    val encoders: Map<Class<*>, (Any, JsonWriter) -> Unit> = emptyMap(),
    val valueEncoders: Map<Class<*>, (Any) -> String> = emptyMap(),
    val fallbackEncoder: ((Any, JsonWriter) -> Unit)? = null,
    val ignoreNulls: Boolean = false
)
