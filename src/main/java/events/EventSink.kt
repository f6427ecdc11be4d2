package events

/**
 * Where events go; CompatUtils.sendEvent hands each one on.
 */
interface EventSink
