/*
 * What the playable screen asks of its activity: open a link (OpenLinkEvent) or close (CloseEvent).
 * OpenLinkHandler consumes them.
 */
package app.playable

interface PlayableEvent

object CloseEvent : PlayableEvent
