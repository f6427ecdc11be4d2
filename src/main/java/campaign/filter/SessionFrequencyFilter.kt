/*
 * Decides whether a LimitedCampaign is due in the current session from the session counter, its
 * startSession and its frequency; every other campaign type is rejected. Sessions on the frequency
 * grid match directly, and sessions off the grid defer to the campaign's nextShownSession, using
 * the last shown session stored in prefs.
 */
package campaign.filter

import campaigns.Campaign
import campaigns.LimitedCampaign
import flags.SessionDelegate
import flags.SessionSource
import prefs.CampaignPrefs
import prefs.SharedCampaignPrefs
import app.session2.SessionManager
import app.session2.SessionTracker

internal class SessionFrequencyFilter(
    private val session: SessionTracker,
    prefs: SharedCampaignPrefs,
    sessionDelegate: SessionDelegate,
) : CampaignMatcher {
    private val prefs: CampaignPrefs = prefs
    private val sessionDelegate: SessionSource = sessionDelegate

    override fun matches(
        campaign: Campaign,
    ): Boolean = when (campaign) {
        is LimitedCampaign -> {
            // Non-positive settings are rejected before the modulo below, which also keeps it from
            // dividing by zero.
            if (campaign.frequency <= 0 || campaign.startSession <= 0) {
                false
            } else if ((session as SessionManager).sessionCounter.value < campaign.startSession) {
                // campaign is not active yet
                false
            } else if ((session.sessionCounter.value - campaign.startSession) % campaign.frequency == 0) {
                true
            } else {
                val currentSession = session.sessionCounter.value
                // Last shown session from prefs, 0 when never written.
                val lastShowSession = (prefs as SharedCampaignPrefs).preferences
                    .getInt("cross_promo_main_last_session_shown", 0)
                val shouldBeShownIn = campaign.nextShownSession(
                    activeSession = currentSession,
                    lastShowSession = lastShowSession,
                    enabled = (sessionDelegate as SessionDelegate).enabled
                )
                shouldBeShownIn == session.sessionCounter.value
            }
        }

        else -> false
    }
}
