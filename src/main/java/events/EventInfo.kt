package events

/**
 * What an analytics adapter is told with each event and revenue beside the event itself: when it
 * was tracked (epoch milliseconds).
 */
class EventInfo(val timestamp: Long)
