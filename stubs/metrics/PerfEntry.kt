// Stand-in for an Amazon Publisher Services perf event: its key and value in the payload, and
// whether the payload carries the device info.
package metrics

interface PerfEntry {
    fun key(): String

    fun value(): Any?

    fun includesDeviceInfo(): Boolean
}
