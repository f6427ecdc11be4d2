package api

/**
 * What an API request gave: a response, or the error that stopped it.
 */
sealed class ApiResult

data class ApiResponse(val code: Int, val body: String?) : ApiResult()

data class ApiError(val error: Throwable) : ApiResult()
