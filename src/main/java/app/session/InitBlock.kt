/*
 * Launches three coroutines in the given scope and returns at once; they run until that scope
 * ends. Session states and regained connections each go through one job made up front, and the
 * identification job runs on its own.
 */
package app.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import registry.ModuleRegistry

/**
 * Starts the SDK config manager's jobs: the session's events, the end of the identification and
 * each time the device gets a connection again.
 */
internal class InitBlock(
    private val manager: SdkConfigManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessionJob = SessionStartJob(manager)
        // The same job instance gets every session state, in order.
        scope.launch { Provider.getSessionManager().observeState().collect { sessionJob(it) } }
        scope.launch(block = IdentificationFinishedJob(manager))
        val connectionJob = ConnectionEstablishedJob(manager)
        scope.launch {
            // Only a change from lost to available passes, e.g. true, true, false, true runs the
            // job twice; the first available counts too.
            connections(ModuleRegistry.context).distinctUntilChanged().filter { it }.collect { connectionJob(it) }
        }
    }

    /**
     * The network callback stays registered only while this flow is collected; awaitClose
     * unregisters it when collection stops.
     */
    private fun connections(context: Context): Flow<Boolean> = callbackFlow {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        connectivity.registerDefaultNetworkCallback(callback)
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }
}
