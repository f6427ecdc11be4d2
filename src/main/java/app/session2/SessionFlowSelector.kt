/*
 * Returns a read-only view of a holder's state flow; the cast throws for any SessionHolder that is
 * not a Session.
 */
package app.session2

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal object SessionFlowSelector : suspend (SessionHolder) -> StateFlow<Int> {
	override suspend fun invoke(item: SessionHolder): StateFlow<Int> {
		item as Session
		return item.stateFlow.asStateFlow()
	}
}
