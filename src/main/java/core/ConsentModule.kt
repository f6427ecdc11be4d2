package core

import analytics.EventBuilder

/**
 * Writes its part of the runtime signals (consent states, device and app facts) into an event's
 * parameters.
 */
interface ConsentModule {
    fun collectSignals(event: EventBuilder)
}
