package prefs

/**
 * A value kept in SharedPreferences under one key. storage.PersistedValue reads, checks and
 * writes it.
 */
interface PreferenceSource
