package adtype

/**
 * The ad format of a slot. value is the name it is stored under.
 */
enum class AdSlotConfig(val value: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded")
}
