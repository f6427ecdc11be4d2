package crosspromo

import prefs.CampaignPrefs

/**
 * The cross promo's settings and the counts that it keeps per campaign.
 */
class CrossPromoSource(val config: Config, val prefs: CampaignPrefs) {

    class Config(val settings: Settings)

    /**
     * Whether the error limit applies, and how many errors a campaign may have.
     */
    class Settings(val enabled: Boolean, val maxErrors: Int)
}
