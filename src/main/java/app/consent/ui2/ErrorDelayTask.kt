/*
 * Suspends for TIMEOUT milliseconds (ten seconds) and then reports an HTTP 408 client timeout to
 * the view model; if the coroutine is cancelled during the delay, no error is reported.
 */
package app.consent.ui2

import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private const val TIMEOUT = 10000L

internal class ErrorDelayTask(
    private val viewModel: ConsentViewModel
) {
    suspend fun run() {
        withContext(Dispatchers.Default) { delay(TIMEOUT) }
        viewModel.handleError(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
    }
}
