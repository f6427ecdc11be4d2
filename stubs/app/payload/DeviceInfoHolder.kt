// Stand-in for the Amazon Publisher Services perf-metrics model: the event that the builder holds.
package app.payload

import metrics.Flow
import metrics.PerfEntry

class DeviceInfoHolder(val builder: Flow) {

    val entry: PerfEntry
        get() = builder.source ?: throw IllegalStateException("No perf event was set on the builder")
}
