package prefs

import android.content.SharedPreferences

/**
 * The campaigns' counts, kept in the given preferences: a campaign's errors under
 * "cross_promo_<campaign_id>_error_count".
 */
class SharedCampaignPrefs(val preferences: SharedPreferences) : CampaignPrefs {
    override fun errorCount(campaignId: String): Int =
        preferences.getInt("cross_promo_${campaignId}_error_count", 0)
}
