package browser

/**
 * No error: INITIAL while the first page loads, HIDDEN once a page has loaded.
 */
class NoErrorState private constructor(isInit: Boolean) :
    BaseErrorState(isNoInternetConnection = false, isFatal = false, isInit = isInit, isReloading = false) {
    override val isRetryable: Boolean = false
    override val isLoading: Boolean = isInit

    companion object {
        val INITIAL = NoErrorState(isInit = true)
        val HIDDEN = NoErrorState(isInit = false)
    }
}
