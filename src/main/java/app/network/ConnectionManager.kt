package app.network

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import com.moloco.sdk.internal.publisher.nativead.q_2
import connectivity.ConnectivityCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import networkstate.NetworkState
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * The device's connection as the consent code sees it: the current [NetworkState], its changes,
 * and the one HTTP client that the consent requests share. One instance per process
 * ([FACTORY]).
 */
class ConnectionManager private constructor(context: Context) {

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val state = MutableStateFlow(readState())

    /**
     * The consent hosts that the code names (under .example) are sent to the server that the
     * manifest's com.lorrafen.ConsentServer meta-data names, when it names one.
     */
    private val consentServer: HttpUrl? = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("com.lorrafen.ConsentServer")?.toHttpUrlOrNull()

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val server = consentServer
                if (server != null && request.url.host.endsWith(".example")) {
                    val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                    chain.proceed(request.newBuilder().url(url).build())
                } else {
                    chain.proceed(request)
                }
            }
            .build()
    }

    init {
        // The default network's callbacks keep the state current; each one reads it again.
        connectivityManager.registerDefaultNetworkCallback(ConnectivityCallback(this, 0))
    }

    /** Reads the device's network state again. */
    fun refresh() {
        state.value = readState()
    }

    private fun readState(): NetworkState =
        NetworkState(q_2.o1(connectivityManager), q_2.P0(connectivityManager))

    fun connectionState(): StateFlow<NetworkState> = state.asStateFlow()

    fun connectionFlow(): Flow<NetworkState> = state

    fun isConnected(): Boolean = state.value.connected

    fun isOnline(): Boolean = isConnected()

    fun isNetworkAvailable(): Boolean = isConnected()

    fun client(): OkHttpClient = httpClient

    /** Gives the process's one manager, made from the application context on first use. */
    class Factory {
        @Volatile
        private var instance: ConnectionManager? = null

        fun get(context: Context): ConnectionManager =
            instance ?: synchronized(this) {
                instance ?: ConnectionManager(context.applicationContext).also { instance = it }
            }
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }
}
