package repository

import loader.CampaignLoader

/**
 * The campaigns' cache, through its loader.
 */
class CampaignCacheRepository(val loader: CampaignLoader)
