package batchlog

import ads2.AdsManager
import io.reactivex.functions.Action
import java.util.logging.Level
import logging.ConfigLogger

/**
 * Runs when the batch start of ads2.AdsManager ends, whether it succeeded or failed; [kind] names
 * the place.
 */
class BatchFinally(val manager: AdsManager, val kind: Int) : Action {
    override fun run() {
        val log = manager.logger as ConfigLogger
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[BATCH] Start steps finished")
        }
    }
}
