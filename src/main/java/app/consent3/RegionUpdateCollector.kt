/*
 * For each upstream value, refreshes the region with a one-second limit, computes the next consent
 * step, publishes it on the manager's events and passes it downstream. The incoming value itself
 * is discarded.
 */
package app.consent3

import logging.LogConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await
import java.util.concurrent.TimeUnit
import java.util.logging.Level

class RegionUpdateCollector(
    private val downstream: FlowCollector<Any?>,
    private val manager: ConsentManager2
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val log = LogConfig.LOGGER
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[ConsentManager] try update region with timeout=1000ms")
        }
        // A timeout or a failed detection completes quietly, so the step is still computed from
        // the current region.
        manager.regionDetector.detect()
            .timeout(1000, TimeUnit.MILLISECONDS)
            .doOnSuccess(ConsentManagerHandler(manager, 13))
            .ignoreElement()
            .onErrorComplete()
            .await()
        val step = manager.nextStep()
        manager.events.onNext(step)
        downstream.emit(step)
    }
}
