package app.playable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The scope parameter is not used by this job.
 */
internal class PlayableObserverJob(
    private val viewModel: PlayableViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Waits for a load that is already running, otherwise starts a new one
        val runner = viewModel.loadRunner
        val running = runner.current.get()
        if (running != null) {
            running.join()
        } else {
            // Passing this inner scope makes invoke wait for any child the runner launches in it
            // before returning.
            coroutineScope { runner.start(this, PlayableLoadJob(viewModel)) }
        }
    }
}
