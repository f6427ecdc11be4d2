package app.remoteconfig.model

import org.json.JSONObject

/**
 * A remote config as it was loaded.
 */
class ConfigWrapper(val config: JSONObject)
