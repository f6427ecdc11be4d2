package logging

import analytics.EventBuilder

/**
 * Puts the parameters that each ad event carries into an event before it is sent.
 */
interface AdLogger {
    fun logEvent(builder: EventBuilder, extra: String?)
}
