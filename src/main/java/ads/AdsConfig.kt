package ads

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The SDK config as the config server sends it; the parts that the SDK config manager reads and
 * the [ads] section, which the ads module maps into its config. A missing section is null, and its
 * readers take their defaults.
 */
class AdsConfig(val settings: Settings?, val ads: JsonObject? = null) {

    class Settings(val crossPromo: CrossPromo?)

    /**
     * Whether the cross-promo is on, and its end card.
     */
    class CrossPromo(val enabled: Boolean?, val endCardEnabled: Boolean?)

    companion object {
        @JvmStatic
        fun parse(json: String): AdsConfig {
            val root = JsonParser.parseString(json).asJsonObject
            val ads: JsonObject? = root.getAsJsonObject("ads")
            val settings = root.getAsJsonObject("settings") ?: return AdsConfig(null, ads)
            val crossPromo: JsonObject? = settings.getAsJsonObject("cross_promo")
            return AdsConfig(
                Settings(
                    crossPromo?.let {
                        CrossPromo(
                            enabled = it.get("enabled")?.asBoolean,
                            endCardEnabled = it.get("end_card_enabled")?.asBoolean,
                        )
                    }
                ),
                ads
            )
        }
    }
}
