package com.lorrafen.ads.analytics

import abtestlog.AbTestTracker
import adstats.RevenueTracker
import adstats.SessionStatsTracker
import app.analytics2.AnalyticsConfigImpl
import common.ParamBundle
import core.CommonInfoProvider

/**
 * The ads analytics, built from a bundle whose slots hold, in order, the A/B test tracker, the
 * session stats, the revenue tracker, the common event parameters and the analytics config. The
 * ad controllers' loggers share [commonInfoProvider].
 */
class AdsAnalyticsControllerImpl(bundle: ParamBundle) {
    val abTestTracker = bundle.first as AbTestTracker
    val sessionStats = bundle.second as SessionStatsTracker
    val revenueTracker = bundle.third as RevenueTracker
    val commonInfoProvider = bundle.fourth as CommonInfoProvider
    val config = bundle.fifth as AnalyticsConfigImpl
}
