package adsettings

/**
 * Ads settings as they were stored: each value under its key.
 */
data class AdSettingsSnapshot(val values: Map<String, String>) : AdSettings
