package serverevents

import io.reactivex.functions.Function
import noop.NoOp

/** [kind] 0 falls back to an empty list, any other kind to [NoOp]. */
class ThrowableFallbackMapper(val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        val fallback = NoOp
        // A non-Throwable input throws ClassCastException here instead of getting a fallback.
        value as Throwable
        return when (kind) {
            0 -> emptyList<Any>()
            1 -> fallback
            else -> fallback
        }
    }
}
