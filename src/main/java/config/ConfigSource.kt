package config

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.util.logging.Level
import logging.ConfigLogger
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The analytics config from the config server at [baseUrl]. The last config received is kept, so
 * a start without the server uses it; before any, the defaults apply.
 */
class ConfigSource(
    context: Context,
    private val baseUrl: String,
    private val appId: String,
    private val logger: ConfigLogger,
    private val client: OkHttpClient = OkHttpClient(),
) {
    private val prefs = context.getSharedPreferences("ets_config", Context.MODE_PRIVATE)

    private val configs = BehaviorSubject.createDefault(EtsConfig.parse(prefs.getString(KEY, null) ?: "{}"))

    fun observeConfig(): Observable<EtsConfig> = configs

    fun current(): EtsConfig = configs.value!!

    /**
     * Asks the server for the config and hands it on; on a failure the current one stays.
     */
    fun load() {
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/config?app_id=" + java.net.URLEncoder.encode(appId, "UTF-8"))
            .build()
        try {
            val json = client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                response.body!!.string()
            }
            val config = EtsConfig.parse(json)
            prefs.edit().putString(KEY, json).apply()
            if (logger.isEnabled) {
                logger.logger.log(Level.INFO, "[CONFIG] Config received: $json")
            }
            configs.onNext(config)
        } catch (e: Exception) {
            if (logger.isEnabled) {
                logger.logger.log(Level.WARNING, "[CONFIG] Config not loaded: ${e.message}")
            }
        }
    }

    private companion object {
        const val KEY = "config"
    }
}
