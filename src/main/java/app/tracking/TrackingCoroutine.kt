package app.tracking

import android.util.Log
import app.support.AdapterDelegate
import kotlin.coroutines.Continuation

/**
 * Collects the session states for a delegate of kind 11, whose target is the activity tracker:
 * each state is logged with the tracker it belongs to.
 */
class TrackingCoroutine(
    val delegate: AdapterDelegate,
    val completion: Continuation<*>?
) : suspend (Int) -> Unit {

    override suspend fun invoke(state: Int) {
        Log.d("ActivityTracker", "Session state $state for ${delegate.target}")
    }
}
