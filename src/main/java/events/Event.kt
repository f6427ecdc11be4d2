package events

/**
 * An event that goes out through an EventSink.
 */
interface Event
