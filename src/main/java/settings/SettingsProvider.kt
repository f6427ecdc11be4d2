package settings

/**
 * Hands out the remote config's general settings part; ConfigMapping reads it through its mapper.
 */
interface SettingsProvider
