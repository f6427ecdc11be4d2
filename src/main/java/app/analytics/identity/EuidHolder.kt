package app.analytics.identity

import settings.IdentificationSettings

/**
 * The EUID that the game sets; value is the settings that keep it.
 */
class EuidHolder(val value: IdentificationSettings) {

    var euid: String
        get() = value.euidPreference.get()
        set(euid) = value.euidPreference.set(euid)
}
