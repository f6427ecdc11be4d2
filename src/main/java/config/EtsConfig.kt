package config

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * How long stored events are kept: with [enabled], events older than [duration] days are removed.
 */
class RetryConfig(val enabled: Boolean, val duration: Int)

/**
 * The analytics config as the server sends it: whether events are registered and sent, the
 * batches' size and interval (seconds), the names of the events that are sent at once, the retry
 * config, and whether the server-side events are loaded. A missing field takes its default.
 */
class EtsConfig(
    val enabled: Boolean,
    val batchSize: Int,
    val sendInterval: Long,
    val immediateEvents: Set<String>,
    val retry: RetryConfig,
    val serverEvents: Boolean,
) {
    companion object {
        @JvmStatic
        fun parse(json: String): EtsConfig {
            val root = JsonParser.parseString(json).asJsonObject
            val retry = root.getAsJsonObject("retry") ?: JsonObject()
            return EtsConfig(
                enabled = root.get("enabled")?.asBoolean ?: true,
                batchSize = root.get("batch_size")?.asInt ?: 50,
                sendInterval = root.get("send_interval")?.asLong ?: 30L,
                immediateEvents = root.getAsJsonArray("immediate_events")?.map { it.asString }?.toSet() ?: emptySet(),
                retry = RetryConfig(
                    enabled = retry.get("enabled")?.asBoolean ?: true,
                    duration = retry.get("duration")?.asInt ?: 7,
                ),
                serverEvents = root.get("server_events")?.asBoolean ?: true,
            )
        }
    }
}
