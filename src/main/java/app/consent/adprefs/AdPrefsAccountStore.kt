package app.consent.adprefs

/**
 * Whether Google's list of ad technology providers takes part in the consent: the footer of the
 * ad preferences names Google when it does.
 */
class AdPrefsAccountStore {
    @Volatile
    var active: Boolean = false

    fun isActive(): Boolean = active
}
