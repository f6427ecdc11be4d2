package app.serialization

/**
 * Turns preference values into strings and back through its [codec].
 */
class Serializer(val codec: Codec) {

    interface Codec {
        fun serialize(value: Any): String?

        fun deserialize(string: String): Any?
    }
}
