package app.playable.session

import app.playable.PlayableEvents
import app.playable.model.PlayableResources
import java.io.File

/**
 * A playable that is showing: its cached files, served to its page, and the watcher that its
 * page's start is told to.
 */
class PlayableSession(private val watcher: PlayableEvents, val resources: PlayableResources) {

    /** The cached file for the url, or null when the page must load it itself. */
    fun open(url: String): File? = resources.resources[url]

    fun onLoaded() = watcher.onStarted()
}
