/*
 * Sends CloseEvent on the view model's event channel, suspending until the channel accepts it.
 * OpenLinkHandler finishes the activity when it receives that event.
 */
package app.playable

import kotlinx.coroutines.CoroutineScope

internal class EmitCoroutine(private val viewModel: PlayableViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(CloseEvent)
    }
}
