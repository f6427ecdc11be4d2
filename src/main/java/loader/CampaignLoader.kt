package loader

import app.cache2.CampaignCacheState

/**
 * The cache states of the campaigns, by campaign id.
 */
class CampaignLoader(val entries: Map<String, CampaignCacheState>)
