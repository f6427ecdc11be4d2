/*
 * Runs API requests on the IO dispatcher through a shared OkHttp client derived from the network
 * config, handing each call to a RequestCoroutine.
 */
package network.http

import android.content.Context
import api.ApiExecutor
import api.ApiRequest
import api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import networking.DefaultNetworkConfig
import networking.NetworkConfig
import okhttp3.OkHttpClient

class HttpRequestExecutor : ApiExecutor {
    /**
     * 0 or 1 depending on the constructor; both values lead to the same execution path.
     */
    val kind: Int
    val config: NetworkConfig
    val client: Lazy<OkHttpClient>

    constructor(config: DefaultNetworkConfig) {
        kind = 0
        this.config = config
        // Built once on first access. Disabling redirects makes 3xx responses reach the request
        // instead of being followed.
        client = lazy {
            config.okHttpClient()
                .newBuilder()
                .followSslRedirects(false)
                .followRedirects(false)
                .build()
        }
    }

    constructor(context: Context, config: DefaultNetworkConfig) {
        kind = 1
        this.config = config
        client = lazy {
            config.okHttpClient()
                .newBuilder()
                .followSslRedirects(false)
                .followRedirects(false)
                .build()
        }
    }

    /**
     * withContext suspends the caller until run finishes on an IO thread, then returns its result.
     */
    override suspend fun execute(request: ApiRequest): ApiResult {
        return when (kind) {
            0 -> {
                withContext(Dispatchers.IO) {
                    RequestCoroutine(this@HttpRequestExecutor, request).run()
                }
            }

            else -> {
                withContext(Dispatchers.IO) {
                    RequestCoroutine(this@HttpRequestExecutor, request).run()
                }
            }
        }

    }
}
