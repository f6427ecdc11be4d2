package trackers

import app.settings.AppSettings
import app.support.AdapterDelegate
import org.json.JSONObject

/**
 * Reads values from the services it is built with: the ads' analytics service, the activity and
 * session trackers, or (the cached settings form) the settings transform that [parse] reads the
 * settings JSON with.
 */
class ValueParser(val first: Any?, val second: Any? = null) {
    /**
     * The settings in [json], read as Crashlytics' settings parser reads them.
     */
    fun parse(json: JSONObject): AppSettings = AdapterDelegate(first, 8).parseSettings(json)
}
