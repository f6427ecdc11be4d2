package x3

import logging.LogWrapper
import java.util.logging.Level
import y3.AttemptBatch

/**
 * Writes each finished load cycle's floors to the log, and keeps the last one.
 */
class AttemptLogger(private val log: LogWrapper) {

    @Volatile
    var lastBatch: AttemptBatch? = null
        private set

    fun log(batch: AttemptBatch) {
        lastBatch = batch
        if (log.isEnabled) {
            val floors = batch.waterfall.joinToString { "${it.floor}: ${it.revenue ?: "no fill"} (${it.duration} ms)" }
            log.delegate.log(Level.FINE, "${batch.clazz.value} floors tried: $floors")
        }
    }
}
