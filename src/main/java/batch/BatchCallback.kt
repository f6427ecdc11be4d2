package batch

import ads2.AdsManager
import io.reactivex.functions.Predicate
import java.util.logging.Level
import logging.ConfigLogger

/**
 * What the batch pipeline of ads2.AdsManager does as values pass; [kind] names the place.
 * 1: every combined change starts the batches (once). 10: the sender's client state passes when
 * it is true. 15: a failed start is logged and ends with Unit. The others log the value.
 */
class BatchCallback(val manager: AdsManager, val kind: Int) : (Any?) -> Any?, Predicate<Any> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> AdsManager.startBatch(manager)
            10 -> return value == true
            15 -> log(Level.SEVERE, "Start failed: ${(value as? Throwable)?.message}")
            else -> log(Level.FINE, "${NAMES[kind]}: $value")
        }
        return Unit
    }

    override fun test(value: Any): Boolean = invoke(value) == true

    private fun log(level: Level, message: String) {
        val log = manager.logger as ConfigLogger
        if (log.isEnabled) {
            log.logger.log(level, "[BATCH] $message")
        }
    }

    private companion object {
        val NAMES = arrayOf(
            "Config updated", "Changed", "Store and events", "Identification", "Session",
            "Session started", "Store", "Event", "Settings", "Store ready", "Sender state",
            "Sender ready", "No session needed", "First session", "Session step done", "Result",
            "Started"
        )
    }
}
