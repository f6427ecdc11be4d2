package domain

import android.os.Bundle

/**
 * One event as the tracker registers it: its name, its parameters, whether it is sent at once,
 * and when it happened (ms since the epoch).
 */
class EtsEvent(
    val eventName: String,
    val eventParameters: Bundle,
    val isImmediateEvent: Boolean,
    val timestamp: Long,
) {
    override fun toString(): String =
        "EtsEvent(name=$eventName, parameters=$eventParameters, immediate=$isImmediateEvent, timestamp=$timestamp)"
}
