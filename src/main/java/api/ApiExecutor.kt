package api

/**
 * Runs API requests and gives their results.
 */
interface ApiExecutor {
    suspend fun execute(request: ApiRequest): ApiResult
}
