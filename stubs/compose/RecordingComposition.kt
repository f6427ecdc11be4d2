// Stand-in for Compose runtime's controlled composition: it records the state objects written
// during a snapshot, in order.
package compose

class RecordingComposition : CompositionTarget {

    val writes = ArrayList<Any?>()

    fun recordWrite(value: Any?) {
        writes.add(value)
    }
}
