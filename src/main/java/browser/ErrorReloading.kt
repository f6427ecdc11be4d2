/*
 * A fatal error state kept while a reload runs: loading, not retryable, with the same type and
 * message.
 */
package browser

data class ErrorReloading(@ErrorType override val errorType: Int, override val errorMessage: String) :
    BaseErrorState(isNoInternetConnection = false, isFatal = true, isInit = false, isReloading = true), ErrorStateContract {
    override val isRetryable: Boolean = false
    override val isLoading: Boolean = true
}
