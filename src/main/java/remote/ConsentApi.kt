package remote

import android.content.Context
import app.network.ConnectionManager
import com.google.gson.Gson
import com.moloco.sdk.internal.publisher.nativead.q_2
import io.reactivex.Completable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import request.SyncRequest
import java.io.IOException

/**
 * Posts the user's consent to the consent server (POST /api/v3/sync), as JSON written by the
 * shared Gson.
 */
class ConsentApi(
    private val context: Context,
    private val connectionManager: ConnectionManager,
    private val gson: Gson
) {

    /** Fails at once without a connection; the call blocks, so callers subscribe on io. */
    fun sync(request: SyncRequest): Completable = Completable.fromAction {
        if (!connectionManager.isConnected()) {
            throw IOException("Network not available")
        }
        val endpoint = if (q_2.R0(context)) "https://consent-test.example" else "https://consent.example"
        val body = gson.toJson(request).toRequestBody("application/json; charset=utf-8".toMediaType())
        val call = Request.Builder()
            .url("$endpoint/api/v3/sync")
            .header("X-Easy-Eaid", request.appId)
            .header("X-Easy-Module-Ver", request.moduleVersion)
            .post(body)
            .build()
        connectionManager.client().newCall(call).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Consent sync failed: HTTP ${response.code}")
            }
        }
    }
}
