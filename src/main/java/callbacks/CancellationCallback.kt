package callbacks

import app.rewarded2.ListenerRegistry
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs when a post-bid load is cancelled ([kind] 20: an IronSource demand-only rewarded load of
 * [loader]): a load still pending is marked done and its listener leaves the registry, so no late
 * callback reaches it.
 */
class CancellationCallback(
    val loader: Any,
    private val pending: AtomicBoolean,
    private val listener: ISDemandOnlyRewardedVideoListener,
    val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (pending.compareAndSet(true, false)) {
            ListenerRegistry.listeners.remove(listener)
        }
    }
}
