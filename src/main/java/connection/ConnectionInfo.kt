package connection

import app.network.ConnectionManager

/**
 * The device's connection as the interstitial's safety checks see it.
 */
class ConnectionInfo(val connectionManager: ConnectionManager) {
    val isConnected: Boolean
        get() = connectionManager.isConnected()
}
