package app.playable.model

import app.screen.Orientation
import java.io.File

/**
 * A playable's cached files by their source urls, and the orientation that they were chosen for.
 */
data class PlayableResources(val resources: Map<String, File>, val orientation: Orientation)
