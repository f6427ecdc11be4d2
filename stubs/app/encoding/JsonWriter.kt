// Stand-in for the Firebase encoders' JSON writer: strings, numbers, booleans, maps, collections
// and arrays are written as JSON; other objects go through the encoder of their class, else the
// fallback encoder.
package app.encoding

import java.io.IOException
import java.io.Writer
import org.json.JSONObject

class JsonWriter(
    val writer: Writer,
    val encoders: Map<Class<*>, (Any, JsonWriter) -> Unit>,
    val valueEncoders: Map<Class<*>, (Any) -> String>,
    val fallbackEncoder: ((Any, JsonWriter) -> Unit)?,
    val ignoreNulls: Boolean
) {

    @Throws(IOException::class)
    fun add(o: Any?): JsonWriter {
        when (o) {
            null -> writer.write("null")
            is String -> writer.write(JSONObject.quote(o))
            is Number, is Boolean -> writer.write(o.toString())
            is Map<*, *> -> {
                writer.write("{")
                var first = true
                for ((key, value) in o) {
                    if (value == null && ignoreNulls) continue
                    if (!first) writer.write(",")
                    first = false
                    // Keys of any type go in through toString(); the Firebase writer throws on map
                    // keys that are not Strings.
                    writer.write(JSONObject.quote(key.toString()))
                    writer.write(":")
                    add(value)
                }
                writer.write("}")
            }
            is Iterable<*> -> addAll(o.iterator())
            is Array<*> -> addAll(o.iterator())
            else -> {
                val valueEncoder = valueEncoders[o.javaClass]
                val encoder = encoders[o.javaClass] ?: fallbackEncoder
                when {
                    valueEncoder != null -> writer.write(JSONObject.quote(valueEncoder(o)))
                    encoder != null -> encoder(o, this)
                    else -> throw IOException("No encoder for " + o.javaClass.name)
                }
            }
        }
        return this
    }

    private fun addAll(items: Iterator<*>) {
        writer.write("[")
        var first = true
        for (item in items) {
            if (!first) writer.write(",")
            first = false
            add(item)
        }
        writer.write("]")
    }

    fun close() {
        writer.flush()
    }
}
