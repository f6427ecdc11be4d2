package com.lorrafen.ads

/**
 * The ad networks, each with the name that configs, events and stored states use for it.
 */
enum class AdNetwork(val value: String) {
    UNKNOWN("unknown"),
    ADMOB("admob"),
    ADMOB_POSTBID("admob_postbid"),
    ADMOB_NATIVE("admob_native"),
    ADMOB_NATIVE_POSTBID("admob_native_postbid"),
    GOOGLE_AD_MANAGER("google_ad_manager"),
    GOOGLE_AD_MANAGER_POSTBID("google_ad_manager_postbid"),
    AMAZON("amazon"),
    APPLOVIN("applovin"),
    APPLOVIN_MAX("applovin_max"),
    BIDMACHINE("bidmachine"),
    BIDMACHINE_POSTBID("bidmachine_postbid"),
    FACEBOOK("facebook"),
    INMOBI("inmobi"),
    INMOBI_POSTBID("inmobi_postbid"),
    INNERACTIVE("inneractive"),
    IRONSOURCE("ironsource"),
    IRONSOURCE_POSTBID("ironsource_postbid"),
    MINTEGRAL("mintegral"),
    MOLOCO("moloco"),
    OGURY("ogury"),
    PUBNATIVE("pubnative"),
    RENLARIX("renlarix"),
    TIKTOK("tiktok"),
    UNITY("unity"),
    VUNGLE("vungle");

    companion object {
        /**
         * The network with this name, ignoring case; UNKNOWN for any other name.
         */
        @JvmStatic
        fun fromValue(value: String): AdNetwork =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
