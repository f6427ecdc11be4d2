/*
 * Runs one blocking HTTP GET to the applies endpoint when a subscriber subscribes, and emits the
 * raw OkHttp Response or an error through the Single emitter. The caller's app id, session id, GPP
 * SID and TCF date become request headers. If the connection manager reports no connection, no
 * request is built and the emitter fails at once.
 */
package applies

import com.moloco.sdk.internal.publisher.nativead.q_2
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response

internal class AppliesNetworkRequest(
    private val networkContext: AppliesNetworkContext,
    private val appId: String,
    private val sessionId: Int,
    private val gppSid: String,
    private val tcfDate: String,
) : SingleOnSubscribe<Response> {

    override fun subscribe(emitter: SingleEmitter<Response>) {
        val connectionManager = networkContext.connectionManager
        if (connectionManager.isConnected()) {
            // An exception from building the URL or request, or from executing the call, is passed
            // to onError instead of escaping subscribe.
            runCatching {
                val bottomLine = connectionManager.client()
                val isTest = q_2.R0(networkContext.context)
                val endpoint = if (isTest) "https://consent-test.example" else "https://consent.example"
                val request = Request.Builder()
                    .url("$endpoint/api/v3/applies".toHttpUrl())
                    .header("X-Easy-Eaid", appId)
                    .header("X-Easy-Module-Ver", "4.27.3")
                    .header("X-Easy-Session", sessionId.toString())
                    .apply {
                        // Whether the TCF date header is present depends on whether the stored
                        // date is empty, so an empty value sends no header rather than an empty
                        // one.
                        if (tcfDate.isNotEmpty()) {
                            header("X-Easy-TCF-Date", tcfDate)
                        }
                    }
                    .header("X-Easy-IABGPP-GppSID", gppSid)
                    .get()
                    .build()

                // execute() blocks the subscribing thread, which is why the provider subscribes on
                // the IO scheduler; the Response is passed on open, and the mapper's use block
                // closes it.
                bottomLine
                    .newCall(request)
                    .execute()
                    .also { emitter.onSuccess(it) }
            }.onFailure { emitter.onError(it) }
        } else {
            emitter.onError(Exception("Network not available"))
        }
    }
}
