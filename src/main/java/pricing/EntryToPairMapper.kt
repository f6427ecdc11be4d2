/*
 * Converts any map entry into a Pair of its key and value; ENTRY_MAPPER is one shared, stateless
 * instance.
 */
package pricing

class EntryToPairMapper() : Function1<Map.Entry<*, *>, Pair<Any?, Any?>> {
    override fun invoke(entry: Map.Entry<*, *>): Pair<Any?, Any?> = Pair(entry.key, entry.value)

    companion object {
        val ENTRY_MAPPER = EntryToPairMapper()
    }
}
