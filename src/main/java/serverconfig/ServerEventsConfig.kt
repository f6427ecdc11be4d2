package serverconfig

/**
 * The server-side events' part of the analytics config: whether they are loaded.
 */
class ServerEventsConfig(val isEnabled: Boolean)
