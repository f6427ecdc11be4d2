package config

import ads.AdsConfig
import java.io.Serializable

/**
 * What a config request ended with; [value] is what the request's caller gets: true when a new
 * config came.
 */
sealed class ConfigResult {
    abstract fun value(): Serializable
}

/**
 * A config came from the server.
 */
class LoadedConfigResult(val config: AdsConfig?) : ConfigResult() {
    override fun value(): Serializable = true
}

/**
 * The server sent nothing new; the stored config stays.
 */
object StoredConfigResult : ConfigResult() {
    override fun value(): Serializable = false
}
