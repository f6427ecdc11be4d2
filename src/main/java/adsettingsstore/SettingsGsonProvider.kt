package adsettingsstore

import adsettings.AdSettings
import adsettings.AdSettingsSnapshot
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * The Gson adapter of the stored ads settings: a JSON object with each value under its key, read
 * back as an [AdSettingsSnapshot].
 */
class SettingsGsonProvider {

    val settingsAdapter = SettingsAdapter()

    class SettingsAdapter : JsonSerializer<AdSettings>, JsonDeserializer<AdSettings> {
        override fun serialize(src: AdSettings, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
            JsonObject().apply {
                (src as? AdSettingsSnapshot)?.values?.forEach { (key, value) -> addProperty(key, value) }
            }

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AdSettings =
            AdSettingsSnapshot(json.asJsonObject.entrySet().associate { (key, value) -> key to value.asString })
    }
}
