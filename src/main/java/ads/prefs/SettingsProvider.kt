package ads.prefs

/**
 * The ads settings store as the impression and revenue trackers take it; AdSettings2 is the one.
 */
interface SettingsProvider
