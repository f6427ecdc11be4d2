/*
 * Consumes playable events for a PlayableActivity. An OpenLinkEvent passes its URL with the
 * screen's activity to D1, a CloseEvent finishes that activity, and any other event is ignored.
 */
package app.playable

import app.playable.ui.PlayableActivity
import app.playable.ui.screen.PlayableScreen

class OpenLinkHandler(private val activity: PlayableActivity) : suspend (PlayableEvent) -> Unit {
    override suspend fun invoke(event: PlayableEvent) {
        if (event is OpenLinkEvent) {
            val link = event.url
            // The activity must also be a PlayableScreen, or this cast throws ClassCastException.
            val screen = activity as PlayableScreen
            com.moloco.sdk.internal.publisher.nativead.q_2.D1(screen.activity, link)
        } else if (event is CloseEvent) {
            (activity as PlayableScreen).activity.finish()
        }
    }
}
