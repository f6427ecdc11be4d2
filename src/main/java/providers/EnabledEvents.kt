package providers

/**
 * The analytics events that the ads config enables, set once before any controller is built so
 * that every later reader in the process sees them.
 */
object EnabledEvents {
    @JvmStatic
    @Volatile
    var events: Any? = null
}
