package settings

import app.ads.PreferenceStore

/**
 * The ads module's stored settings as the plug-in and the controllers see them: the flags kept
 * in [preferences].
 */
interface AdsSettings {
    val preferences: PreferenceStore
}
