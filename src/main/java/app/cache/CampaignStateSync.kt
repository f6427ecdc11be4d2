/*
 * Refreshes one campaign's cached state by checking each of its resource parts against the files
 * on disk. The state is loaded on the IO dispatcher, and every part whose files fail the tracker
 * check is cleared from a running copy. After each cleared part, that copy is serialized to
 * state.json and put in stateMap, and CompatUtils.readFileAsync is called on that part's
 * directory.
 */
package app.cache

import logging.LoggerHolder
import app.compat.CompatUtils
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.logging.Level
import app.cachedto.CampaignStateDto

internal suspend fun CacheRepository.syncCampaignState(campaignId: String) {
    val playable = withContext(Dispatchers.IO) { loadCampaignState(campaignId) }
    var updated = playable
    // Absent parts are dropped, so a campaign with no resources runs no loop iterations and writes
    // nothing.
    val payloads = listOfNotNull(
        updated.commonResources,
        updated.portraitResources,
        updated.landscapeResources,
    )

    for (payload in payloads) {
        if (withContext(Dispatchers.IO) { tracker.checkCachedFiles(payload) }) continue

        // Clearing builds up on updated, so if portrait and then landscape fail the check, the
        // second write has both parts set to null.
        updated = updated.withResources(payload.cachePart, null)
        try {
            withContext(Dispatchers.IO) {
                // <cache dir>/modules-crosspromo/<campaign id>/state.json
                val stateFile = withContext(Dispatchers.IO) {
                    File(
                        withContext(Dispatchers.IO) {
                            File(
                                withContext(Dispatchers.IO) {
                                    File((stateStore as CacheFileStore).cacheDirProvider.getCacheDir(), "modules-crosspromo")
                                },
                                updated.campaignId,
                            )
                        },
                        "state.json",
                    )
                }
                v0_2.L(
                    stateFile,
                    gson.toJson(
                        CampaignStateDto(
                            updated.campaignId,
                            updated.commonResources?.content,
                            updated.portraitResources?.content,
                            updated.landscapeResources?.content,
                        ),
                        CampaignStateDto::class.java,
                    ),
                )
                stateMap[updated.campaignId] = updated
            }
        } catch (t: Throwable) {
            if (LoggerHolder.config.enabled) {
                LoggerHolder.config.logger.log(
                    Level.WARNING,
                    "Unable to update campaign cache state: ${updated.campaignId}, reason: ${t.message}",
                )
            }
            // The cleared state still reaches stateMap when serializing or the call above throws,
            // so the in-memory state and the file can differ.
            stateMap[updated.campaignId] = updated
        }

        CompatUtils.readFileAsync((stateStore as CacheFileStore).locateDir(updated.campaignId, payload.cachePart))
    }
}
