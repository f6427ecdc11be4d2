package app.consent

/**
 * Consent flags that hold for the whole process. With [testMode] set, ad networks are told that
 * they run in test mode.
 */
object ConsentState {

    @JvmField
    @Volatile
    var testMode: Boolean = false
}
