package xf

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object C_2 {

    // app/consent/adprefs: a read-only copy of the map.
    @JvmStatic
    fun <K, V> J0(map: Map<out K, V>): Map<K, V> = map.toMap()
}
