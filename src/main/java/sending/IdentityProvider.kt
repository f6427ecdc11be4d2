package sending

import identification.Identification

/**
 * Reads the advertising id once it can be had, and keeps it.
 */
class IdentityProvider(private val identification: Identification) {

    @Volatile
    private var adid: String? = null

    /**
     * Reads the id on the calling thread the first time, so callers run off the main thread.
     */
    val identity: Identity
        get() {
            if (adid == null) {
                adid = runCatching { identification.googleAdId.blockingGet() }.getOrNull()
            }
            return Identity(adid)
        }
}
