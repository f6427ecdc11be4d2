/*
 * Resolves the cached files a playable needs, or returns null when they are not ready. It reads
 * the campaign's cache state from memory or loads it, then picks an orientation. It then loads the
 * common files and those for that orientation into one map of name to file, which it returns with
 * the orientation.
 */
package app.playable

import android.content.res.Configuration
import app.cache.CacheRepository
import app.cache.states as cacheStates
import app.cache.loadCampaignState as fetchCacheState
import app.cache.loadFile
import app.cache2.CachePart as CacheResourcesKind
import app.playable.model.PlayableResources
import app.screen.ImageProvider
import app.screen.Orientation
import com.lorrafen.crosspromo.campaign.info.PlayableCampaignInfo
import java.io.File

internal class ResourceDownloader(private val repository: CacheRepository, private val imageProvider: ImageProvider) {
    suspend fun loadResources(campaign: PlayableCampaignInfo, key: String): PlayableResources? {
        // Cache
        val cacheStates = repository.cacheStates
        val cache = cacheStates[campaign.id] ?: repository.fetchCacheState(campaign.id)

        if (!cache.isReady) {
            return null
        }

        // Orientation
        val orientation = when {
            // If only one orientation is cached, it is used whatever the device shows; for
            // example, having only landscape cached gives LANDSCAPE on a portrait phone.
            cache.portraitResources == null || cache.landscapeResources == null -> {
                when {
                    cache.portraitResources != null -> Orientation.PORTRAIT
                    else -> Orientation.LANDSCAPE
                }
            }

            else -> {
                // When both are cached, the device's current orientation decides; undefined or
                // square configurations count as portrait.
                when (imageProvider.context.resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> Orientation.LANDSCAPE
                    else -> Orientation.PORTRAIT
                }
            }
        }

        val loaded = listOf(
            cache.getResources(CacheResourcesKind.COMMON),
            cache.getResources(
                when (orientation) {
                    Orientation.PORTRAIT -> CacheResourcesKind.PORTRAIT
                    Orientation.LANDSCAPE -> CacheResourcesKind.LANDSCAPE
                }
            )
        ).map { resourceInfo ->
            // A single missing file fails the whole load
            resourceInfo!!.content.mapValues { (name, _) ->
                repository.loadFile(resourceInfo, name) ?: return null
            }
        }

        // LinkedHashMap keeps load order, and the orientation files are put after the common ones,
        // so they win on a duplicate name.
        val resources = LinkedHashMap<String, File>()
        loaded.forEach { resources.putAll(it) }
        // The file of the playable's url is also stored under the given key
        resources[campaign.url()]?.let { resources[key] = it }

        return PlayableResources(
            resources = resources,
            orientation = orientation
        )
    }
}
