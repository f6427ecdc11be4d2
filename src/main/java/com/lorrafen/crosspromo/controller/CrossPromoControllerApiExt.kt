package com.lorrafen.crosspromo.controller

import app.cache.CacheRepository
import app.tracking.ResourceTracker

/**
 * The cross promo controller's parts that its playable screen uses: the campaigns' cache and
 * the resources' tracker.
 */
internal interface CrossPromoControllerApiExt {
    val cacheRepository: CacheRepository
    val tracker: ResourceTracker
}
