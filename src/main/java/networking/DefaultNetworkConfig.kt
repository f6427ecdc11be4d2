package networking

import android.content.Context
import app.network.ConnectionManager
import okhttp3.OkHttpClient

/**
 * The app's network: the device's connection and the HTTP client of the process's
 * [ConnectionManager].
 */
class DefaultNetworkConfig(context: Context) : NetworkConfig {
    private val connection = ConnectionManager.FACTORY.get(context)

    override fun okHttpClient(): OkHttpClient = connection.client()

    fun isConnected(): Boolean = connection.isConnected()
}
