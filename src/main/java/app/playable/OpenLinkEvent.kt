/*
 * Event asking for the given URL to be opened. OpenLinkHandler passes it, together with the
 * screen's activity, to D1.
 */
package app.playable

internal data class OpenLinkEvent(val url: String) : PlayableEvent
