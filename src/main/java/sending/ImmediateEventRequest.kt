package sending

import entity.StorableEvent

/**
 * One immediate event with the ids that the events API asks for.
 */
class ImmediateEventRequest(val adid: String, val appId: String, val event: StorableEvent)
