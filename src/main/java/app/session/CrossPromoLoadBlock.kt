package app.session

import com.google.gson.JsonParser
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import logs.Logs

/**
 * Keeps the cross-promo section of the stored SDK config as the cross-promo config, under its
 * hash as the version; an unchanged section is not written again.
 */
internal class CrossPromoLoadBlock(
    private val manager: SdkConfigManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val storage = manager.getStorage()
        val json = storage.storedConfig ?: return
        val section = JsonParser.parseString(json).asJsonObject
            .getAsJsonObject("settings")?.getAsJsonObject("cross_promo")?.toString() ?: "{}"
        val version = Integer.toHexString(section.hashCode())
        if (version == storage.version) return
        storage.save(version, section)
        val logger = Logs.sdk
        if (logger.enabled) {
            logger.logger.log(Level.FINE, "CrossPromo config updated, version $version")
        }
    }
}
