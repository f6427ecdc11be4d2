package eventlogger

/**
 * The ads' analytics events: the service they go to and the ad networks that they name.
 */
class EventLogger(val analytics: Any?, val networks: List<String>)
