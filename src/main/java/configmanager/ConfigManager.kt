package configmanager

import app.ads.config.AdsConfig
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the ads config that the ads run with; when the first config can't be had, the defaults
 * take its place.
 */
class ConfigManager {
    @JvmField
    val configState = State()

    /** The current config, null until the first one comes. */
    class State {
        val flow = MutableStateFlow<AdsConfig?>(null)

        fun update(config: AdsConfig) {
            flow.value = config
        }
    }
}
