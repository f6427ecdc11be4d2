/*
 * Runs only while an update is pending: clears the flag so it fires once, sets updateVisible in
 * the state, tracks the playable info and marks the campaign shown.
 */
package app.playable

import kotlinx.coroutines.CoroutineScope

internal class PlayableStateJob(
    private val viewModel: PlayableViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel.isPendingUpdate) {
            viewModel.isPendingUpdate = false
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(updateVisible = true)

            val campaign = viewModel.getPlayableInfo()
            viewModel.tracker.track(campaign)

            viewModel.campaign.onShown()
        }
    }
}
