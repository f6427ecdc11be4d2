package app.remoteconfig

import org.json.JSONObject

/**
 * Keeps the last remote config it was given (SwitchingCallback kind 17); null until then.
 */
class ConfigConsumer {
    @Volatile
    var config: JSONObject? = null
}
