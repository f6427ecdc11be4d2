package partnerstate

import kotlinx.coroutines.CoroutineScope
import notifier.ConsentNotifier

/**
 * Waits until [notifier] has stored the AGAP partner list and gives its partner count.
 */
class PartnerCountAwait(private val notifier: ConsentNotifier) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        if (!notifier.isReady()) {
            notifier.refresh()
        }
        return notifier.source.count.current()
    }
}
