/*
 * Returns the advertising ID read from the source, or null if reading throws; failures are logged
 * as warnings only while advertising logging is enabled.
 */
package advertising

import ads.AdvertisingLog
import java.util.logging.Level

internal class AdvertisingIdFetcher(private val source: AdvertisingSource) {

    suspend fun fetch(): String? {
        return kotlin.runCatching {
            source.advertisingId().get()
        }
            .onFailure { e ->
                val level = Level.WARNING
                if (AdvertisingLog.isEnabled) {
                    AdvertisingLog.logger.log(level, "Unable to fetch advertisingId: ${e.message}")
                }
            }
            .getOrNull()
    }
}
