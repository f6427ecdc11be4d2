package app.consent.flow

/**
 * What the consent screen opens with; it travels as the "mode" extra of its intent. The plug-in
 * calls use the older names in the companion, which stand for the same modes.
 */
enum class ConsentOpenMode {
    /** The consent flow from its first step. */
    START,

    /** The flow shown for the current consent state, as after an update of the terms. */
    STATE,
    TERMS,
    PRIVACY,
    SETTINGS_DEFAULT,
    SETTINGS_NEW_LINK,
    ADS_PREFERENCES;

    companion object {
        @JvmField
        val NORMAL = START

        @JvmField
        val UPDATE = STATE

        @JvmField
        val PRIVACY_POLICY = PRIVACY

        @JvmField
        val PRIVACY_SETTINGS = SETTINGS_DEFAULT

        @JvmField
        val PRIVACY_SETTINGS_NEW_LINK = SETTINGS_NEW_LINK

        @JvmField
        val AD_PREFS = ADS_PREFERENCES
    }
}
