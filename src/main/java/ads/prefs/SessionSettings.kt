package ads.prefs

/**
 * The stored settings that the ads code keeps across sessions.
 */
interface SessionSettings : SettingsProvider
