/*
 * A fatal, retryable error state that carries its type and message and is not loading.
 */
package browser

data class Error(@ErrorType override val errorType: Int, override val errorMessage: String) :
    BaseErrorState(isNoInternetConnection = false, isFatal = true, isInit = false, isReloading = false), ErrorStateContract {
    override val isRetryable: Boolean = true
    override val isLoading: Boolean = false
}
