package app.playable

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the playable's cached files and shows it (ShowCampaignCoroutine).
 */
internal class PlayableLoadJob(private val viewModel: PlayableViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ShowCampaignCoroutine(viewModel, PlayableEventHandler(viewModel)).invoke(scope)
    }
}
