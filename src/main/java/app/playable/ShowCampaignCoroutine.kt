/*
 * Loads the playable's resources and applies the result to the PlayableViewModel. On success it
 * maps the playable's orientation to a sensor-based screen orientation, opens a PlayableSession
 * with the event watcher, marks the campaign shown and publishes the orientation in stateFlow.
 * When loadResources returns null, it records showFailed and switches the UI to hide the web view
 * and show only the close button, so the user can still leave.
 */
package app.playable

import android.content.pm.ActivityInfo
import app.logging.SdkLoggers
import app.screen.Orientation as PlayableOrientation
import app.playable.session.PlayableSession
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope

internal class ShowCampaignCoroutine(
    private val viewModel: PlayableViewModel,
    private val watcher: PlayableEvents
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playableView = viewModel.resourceDownloader.loadResources(viewModel.campaignContent, viewModel.loadParams)
        if (playableView != null) {
            val orientation = playableView.orientation
            // The when has no else, so PlayableOrientation must have exactly these two cases.
            // LANDSCAPE, for example, becomes SCREEN_ORIENTATION_SENSOR_LANDSCAPE, which lets the
            // device turn between both landscape sides.
            val screenOrientation = when (orientation) {
                PlayableOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                PlayableOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            // The session and isShown are both set before the new orientation is published to
            // stateFlow.
            viewModel.session = PlayableSession(watcher, playableView)
            val log = SdkLoggers.playable
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "[Show] Show ${viewModel.campaignContent.id}. Orientation $orientation")
            }
            viewModel.isShown = true
            val stateFlow = viewModel.stateFlow
            // Only orientation changes; copy keeps webViewVisible and closeButtonVisible as they
            // were.
            stateFlow.value = stateFlow.value.copy(orientation = screenOrientation)
        } else {
            val log = SdkLoggers.playable
            if (log.isEnabled) {
                log.logger.log(Level.SEVERE, "[Show] Failed: cache data for ${viewModel.campaignContent.id} is null")
            }
            viewModel.showFailed = true
            val stateFlow = viewModel.stateFlow
            // orientation keeps its previous value here, since copy only replaces the two
            // visibility flags.
            stateFlow.value = stateFlow.value.copy(webViewVisible = false, closeButtonVisible = true)
        }
    }
}
