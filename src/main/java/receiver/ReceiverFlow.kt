package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

/**
 * The broadcasts that match the filter, while the flow is collected; the receiver is registered on
 * collection and unregistered when it ends.
 */
class ReceiverFlow(context: Context, filter: IntentFilter) : Flow<Intent> {

    private val flow = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(intent)
            }
        }
        val appContext = context.applicationContext
        appContext.registerReceiver(receiver, filter)
        awaitClose { appContext.unregisterReceiver(receiver) }
    }

    override suspend fun collect(collector: FlowCollector<Intent>) = flow.collect(collector)
}
