/*
 * Executes one API request with the owner's lazily built client and turns any thrown error into an
 * ApiError result.
 */
package network.http

import api.ApiError
import api.ApiRequest
import api.ApiResult
import httplog.HttpLog
import networking.DefaultNetworkConfig
import java.net.ConnectException
import java.util.logging.Level

internal class RequestCoroutine(
    private val owner: HttpRequestExecutor,
    private val request: ApiRequest
) {

    suspend fun run(): ApiResult {
        when ((owner.config as DefaultNetworkConfig).isConnected()) {
            true -> Unit
            else -> {
                val log = HttpLog.log
                if (log.enabled) {
                    log.logger.log(Level.SEVERE, "Can't process request: no connection")
                }
                // created but not thrown: the request is still attempted
                ConnectException()
            }
        }
        // Failures from building the client on first use are also caught, because the lazy value
        // is read inside runCatching.
        return runCatching {
            val client = owner.client.value
            request.execute(client)
        }.getOrElse { ApiError(it) }
    }
}
