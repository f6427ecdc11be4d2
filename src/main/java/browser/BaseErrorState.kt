package browser

/**
 * What the browser's error header shows: whether an error is fatal, whether it came from a lost
 * connection, and whether a first load or a reload is running.
 */
abstract class BaseErrorState(
    val isNoInternetConnection: Boolean,
    val isFatal: Boolean,
    val isInit: Boolean,
    val isReloading: Boolean
) {
    abstract val isRetryable: Boolean
    abstract val isLoading: Boolean
}
