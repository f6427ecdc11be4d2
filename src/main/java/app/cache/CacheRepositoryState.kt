package app.cache

import app.cache2.CacheResources
import app.cache2.CampaignCacheState
import app.cachedto.CampaignStateDto
import java.io.File
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2

/** The campaigns' states held in memory. */
internal val CacheRepository.states get() = stateMap

/** The files of the cache. */
internal val CacheRepository.storage get() = stateStore as CacheFileStore

/** Writes the campaign's state to its state.json and holds it in memory. */
internal fun CacheRepository.saveState(state: CampaignCacheState) {
    val dto = CampaignStateDto(
        state.campaignId,
        state.commonResources?.content,
        state.portraitResources?.content,
        state.landscapeResources?.content,
    )
    v0_2.L(storage.entryFile(state.campaignId), gson.toJson(dto, CampaignStateDto::class.java))
    stateMap[state.campaignId] = state
}

/** The campaign's state, read from its state.json (an empty one when there is none). */
internal suspend fun CacheRepository.loadCampaignState(campaignId: String) = CacheEntryLoader(this, campaignId).load()

/** The cached file of the part's source name, or null when it is missing. */
internal fun CacheRepository.loadFile(resources: CacheResources, name: String): File? {
    val fileName = resources.content[name]?.takeIf { it.isNotEmpty() } ?: return null
    return storage.resolveFile(resources.campaignId, resources.cachePart, fileName).takeIf { it.isFile }
}
