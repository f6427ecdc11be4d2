package app.playable

import kotlinx.coroutines.launch

/**
 * Told when the playable's page has started.
 */
interface PlayableEvents {
    fun onStarted()
}

/**
 * Marks the view model started and has its pending update shown.
 */
internal class PlayableEventHandler(private val viewModel: PlayableViewModel) : PlayableEvents {
    override fun onStarted() {
        viewModel.hasStarted = true
        viewModel.isPendingUpdate = true
        com.moloco.sdk.internal.publisher.t_2.V(viewModel).launch { PlayableStateJob(viewModel)(this) }
    }
}
