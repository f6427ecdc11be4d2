package app.consent.adprefs.cache

/**
 * The dialogs of the ad preferences screen: FINISH asks to save or discard changes on leaving,
 * ACCEPT_ALL confirms that every purpose was accepted, ACCEPT that the choices were saved.
 */
enum class AdPrefsDialogEvent {
    FINISH,
    ACCEPT_ALL,
    ACCEPT
}
