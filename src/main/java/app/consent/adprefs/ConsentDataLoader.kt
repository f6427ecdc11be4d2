/*
 * Fetches the vendor ID strings from the consent processor's source, after casting it to
 * ConsentModule.
 */
package app.consent.adprefs

import consent.agap.ConsentModule as ConsentProcessor

internal class ConsentDataLoader(
    private val host: AdPrefsViewModel
) {
    suspend fun load(): List<String> {
        return (host.consent.processor as ConsentProcessor).consentSource.fetch()
    }
}
