package api

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * One HTTP request of the API; running it gives the response's code and body.
 */
open class ApiRequest(val request: Request) {
    open fun execute(client: OkHttpClient): ApiResult =
        client.newCall(request).execute().use { ApiResponse(it.code, it.body?.string()) }
}
