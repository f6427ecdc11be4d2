package app.cache

import api.ApiExecutor
import api.ApiError
import api.ApiRequest
import api.ApiResponse
import api.ApiResult
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A file to fetch from the url into the target file.
 */
internal class DownloadRequest(val url: String, val targetFile: File) : ApiRequest(Request.Builder().url(url).build()) {
    override fun execute(client: OkHttpClient): ApiResult =
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                response.body?.byteStream()?.use { input -> targetFile.outputStream().use { input.copyTo(it) } }
            }
            ApiResponse(response.code, if (response.isSuccessful) null else response.message)
        }
}

internal sealed class DownloadResult

internal object DownloadSuccess : DownloadResult()

internal data class DownloadError(val code: Int, val message: String?) : DownloadResult()

internal data class DownloadException(val exception: Throwable) : DownloadResult()

/** Fetches the request's file: a success for a 2xx answer, the code otherwise, or the exception. */
internal suspend fun ApiExecutor.download(request: DownloadRequest): DownloadResult =
    when (val result = execute(request)) {
        is ApiResponse -> if (result.code in 200..299) DownloadSuccess else DownloadError(result.code, result.body)
        is ApiError -> DownloadException(result.error)
    }
