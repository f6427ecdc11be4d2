/*
 * Builds campaign predicates from different dependencies: each public constructor wraps one
 * condition lambda in the private constructor, and matches only runs it. Campaign types a
 * condition does not inspect pass, except in the Context filter, which checks every campaign's
 * package.
 */
package campaign.filter

import android.content.Context
import android.content.pm.PackageManager
import campaigns.Campaign
import campaigns.CrossPromoCampaign
import campaigns.LimitedCampaign
import crosspromo.CrossPromoSource
import loader.CampaignLoader
import prefs.SharedCampaignPrefs
import repository.CampaignCacheRepository

internal class CampaignFilter private constructor(
    private val condition: (Campaign) -> Boolean,
) : CampaignMatcher {
    override fun matches(campaign: Campaign): Boolean {
        return condition(campaign)
    }

    /**
     * Passes a campaign only when its package is not installed: getPackageInfo throwing
     * NameNotFoundException means the package is absent, so the predicate yields true.
     */
    constructor(context: Context) : this(condition = { campaign ->
        val existed = try {
            context.packageManager.getPackageInfo(campaign.packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (ex: PackageManager.NameNotFoundException) {
            false
        }

        !existed
    })


    constructor(crossPromo: CrossPromoSource) : this(condition = { campaign ->
        if (campaign is CrossPromoCampaign) {
            val settings = crossPromo.config.settings
            if (!settings.enabled) {
                true
            } else {
                // Per-campaign counter key; with maxErrors 3, a stored count of 2 passes and 3
                // fails, and a missing key reads as 0.
                val key = "cross_promo_<campaign_id>_error_count".replace("<campaign_id>", campaign.id, false)
                val errorsCount = (crossPromo.prefs as SharedCampaignPrefs).preferences.getInt(key, 0)
                errorsCount < settings.maxErrors
            }
        } else {
            true
        }
    })

    /**
     * A cross-promo campaign passes only when the loader holds a ready entry for its id; a missing
     * entry gives false.
     */
    constructor(cache: CampaignCacheRepository) : this(condition = { campaign ->
        when (campaign) {
            is CrossPromoCampaign -> (cache.loader as CampaignLoader).entries[campaign.id]?.isReady ?: false
            else -> true
        }
    })

    constructor(prefs: SharedCampaignPrefs) : this(condition = { campaign ->
        when (campaign) {
            is LimitedCampaign -> {
                // With limit 2, counts 0 and 1 pass and 2 fails.
                val errorsCount = prefs.errorCount(campaign.id)
                errorsCount < campaign.limit
            }

            else -> {
                true
            }
        }
    })
}
