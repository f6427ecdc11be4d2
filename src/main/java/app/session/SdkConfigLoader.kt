package app.session

import ads.AdsConfig
import android.content.Context
import android.os.SystemClock
import com.lorrafen.template.R
import config.ConfigResult
import config.LoadedConfigResult
import config.StoredConfigResult
import identification.Identification
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import request.RequestParams

/**
 * Asks the config server (the setting ets_server_url) for the SDK config and keeps it in the
 * manager's storage. A config equal to the stored one is no update.
 */
internal class SdkConfigLoader(
    context: Context,
    private val manager: SdkConfigManager,
    private val client: OkHttpClient = OkHttpClient(),
) {
    private val baseUrl = context.getString(R.string.ets_server_url)

    /**
     * When the last request started (elapsed realtime); none yet counts as long ago.
     */
    @Volatile
    var lastRequestTime: Long = Long.MIN_VALUE / 2
        private set

    suspend fun requestConfig(params: RequestParams?): ConfigResult = withContext(Dispatchers.IO) {
        lastRequestTime = SystemClock.elapsedRealtime()
        val query = StringBuilder("app_id=").append(encode(Identification.getInstance().bundle))
        params?.params?.forEach { (key, value) -> query.append('&').append(encode(key)).append('=').append(encode(value)) }
        val request = Request.Builder().url(baseUrl.trimEnd('/') + "/config?" + query).build()
        val json = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body!!.string()
        }
        val config = AdsConfig.parse(json)
        val storage = manager.getStorage()
        if (json == storage.storedConfig) {
            StoredConfigResult
        } else {
            storage.saveConfig(json)
            LoadedConfigResult(config)
        }
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
