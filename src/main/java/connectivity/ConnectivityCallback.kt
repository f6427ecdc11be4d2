package connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.network.ConnectionManager

/**
 * Has [manager] read the network state again whenever the network it watches changes. Kind 0 is
 * registered for the default network (API 30 and later), kind 1 for any network with internet.
 */
class ConnectivityCallback(private val manager: ConnectionManager, val kind: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = manager.refresh()

    override fun onLost(network: Network) = manager.refresh()

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = manager.refresh()
}
