package applies

/**
 * The privacy region that the applies server reports for the device; [code] is the number that it
 * sends in X-Easy-Applies and that the game reads through GetApplies. EEA is the GDPR region's
 * other name (EU).
 */
enum class Region(@JvmField val code: Int) {
    UNKNOWN(-1),
    UNSPECIFIED(0),
    EU(1),
    US(2),
    US_CA(3);

    companion object {
        @JvmField
        val EEA = EU
    }
}
