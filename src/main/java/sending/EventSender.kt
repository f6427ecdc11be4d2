package sending

/**
 * What sending needs: the ids and the events API.
 */
class EventSender(val identityProvider: IdentityProvider, val api: EventsApi, val appId: String)
