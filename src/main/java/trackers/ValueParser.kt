package trackers

/**
 * Reads the values that the ads' events carry from the services it is built with: the analytics
 * service, or the activity and session trackers.
 */
class ValueParser(val first: Any?, val second: Any? = null)
