package app.consent.ui2

/**
 * What the privacy settings page shows: the WebView, the progress indicator, or neither (an
 * error, shown in a dialog).
 */
abstract class BaseErrorState(val isWebViewVisible: Boolean, val isLoading: Boolean)

/**
 * The page is loading: the WebView shows with the progress indicator over it until the page has
 * finished.
 */
object InitialState : BaseErrorState(true, true)
