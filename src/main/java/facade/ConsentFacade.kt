package facade

import analytics.EventBuilder
import core.ConsentModule

/**
 * Gives an event the consent parameters: the modules' states through [main], and the region
 * through [region]. [limitAdTracking] is the LAT signal on its own.
 */
class ConsentFacade(
    private val main: ConsentModule,
    private val region: ConsentModule,
    val limitAdTracking: ConsentModule,
) {
    fun fill(event: EventBuilder) {
        main.collectSignals(event)
        region.collectSignals(event)
    }
}
