/*
 * Runs one of 30 behaviours, chosen by switchId, whenever the callback is invoked with a single
 * value. Cases 0 to 28 each have their own branch, and any other id falls to the last branch. Each
 * branch casts target, and usually value, to the types it expects, so a mismatched pair throws
 * ClassCastException. The branches cover config fan-out, banner impression and click analytics,
 * banner job control, consent propagation to ad SDKs, analytics routing, request scheduling,
 * battery and tick handling, and region flags. The callback keeps no state of its own: everything
 * it reads or changes lives on target.
 */
package app.ads.config

import android.os.Bundle
import app.account.AndroidAccount
import app.ads.adunit.AdapterTracker
import app.ads.banner.BannerNeededTicker
import app.ads.banner.controller.BannerAdController
import bannerlog.BannerLog as BannerLoggers
import banner.overlay.BannerAdBase
import app.ads.controller.ConsoleHolder
import adlog.IronSourceLoggers
import app.ads.settings.AdUnitSettings
import app.analytics.AdapterRouterHolder
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData as AdapterRouterKey
import app.analytics.AnalyticsController
import app.analytics.adjust.AdjustAnalytics
import analytics.EventBuilder
import eventsapi.ServerEvent as EventRecordData
import app.analytics.event.RevenueEvent
import app.analytics.identity.AdjustConsentState
import app.analytics.identity.EuidHolder
import app.analytics.log.AnalyticsLoggers
import app.analytics.provider.ProviderAnalyticsState
import domain.EventRepository as AnalyticsRouterHolder
import eventsloader.ServerEventsController as ServerEventsHandler
import app.anr.AnrEvent
import app.battery.BatteryLoggers
import app.battery.router.AdapterRouter
import app.cache.AnalyticsProvider
import app.cache.CacheSize
import app.cache.analytics.ProviderAnalytics
import consent.ConsentState as ConsentData
import analytics.consent.AnalyticsListState as Settings
import analytics.consent.AnalyticsListState
import app.consent.interceptor.ConsentInterceptor
import app.emitter.EventEmitterImpl
import app.reactive.DeferredSingle
import app.reactive.scheduler.SchedulerHolder
import applies.Region
import app.remoteconfig.ConfigConsumer
import app.remoteconfig.model.ConfigWrapper
import app.sync.RequestScheduler
import app.sync.RequestTask
import app.sync.source.ValueProvider
import app.tasks.TaskCallable
import app.tick.TickActions
import app.time.TimeUtils
import app.trigger.UpdateTrigger
import app.utils.PlacementUtils
import com.adjust.sdk.Adjust
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.fragmentation.FacebookFragment
import com.lorrafen.ads.fragmentation.InMobiFragment
import com.lorrafen.ads.fragmentation.InneractiveFragment
import com.lorrafen.ads.fragmentation.TikTokFragment
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.facebook.ads.AdSettings
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.inmobi.compliance.InMobiPrivacyCompliance
import java.util.logging.Level

/**
 * Single-argument callback whose behaviour is selected by [switchId]; [target] is the bound receiver.
 */
class SwitchingCallback(
    private val target: Any,
    private val switchId: Int,
) : (Any?) -> Any? {
    /**
     * Side-effect branches fall through to the final Unit return. Cases 4, 9, 20 and 24 and the
     * else branch return their own value instead.
     */
    override fun invoke(value: Any?): Any? {
        when (switchId) {
            0 -> {
                val holder = target as ConfigHolder
                val config = value as AdsConfig
                // Listeners are notified in iteration order, and one that throws stops the rest
                // from being called.
                holder.listeners.forEach { it.onConfig(config) }
            }
            1 -> {
                // A state of 1 records an impression and 2 records a click; any other value,
                // including null, does nothing.
                val state = value as Int?
                if (state == 1) {
                    // Banner impression
                    val controller = target as BannerAdController
                    val analytics = controller.bannerAnalytics
                    // The impression time is stored before the event is built, because a later
                    // click measures its time_1s from this field.
                    analytics.impressionTimestamp = System.currentTimeMillis()
                    val event = EventBuilder("ad_banner_impression")
                    val impressionData = analytics.impressionData
                    analytics.adInfoFiller.fillAdInfo(event, impressionData)
                    analytics.sessionInfoFiller.fill(event)
                    analytics.connectionInfoFiller.fill(event)
                    analytics.extraInfo?.fill(event)
                    event.put(PlacementUtils.format(analytics.place), "place")
                    event.put(analytics.placement, "placement")
                    // time_1s spans load to now and time_request_1s spans request to load, both
                    // taken from the impression data.
                    event.put(TimeUtils.elapsed(impressionData.loadedTimestamp(), System.currentTimeMillis(), 4), "time_1s")
                    event.put(
                        TimeUtils.elapsed(impressionData.requestedTimestamp(), impressionData.loadedTimestamp(), 4),
                        "time_request_1s"
                    )
                    com.moloco.sdk.internal.publisher.nativead.q_2.M1(event.build(), analytics.eventSender)
                    val revenueAnalytics = controller.bannerAnalytics
                    // Revenue is sent only when enabled, and revenue() is divided by 1000.0, so
                    // 2500 is reported as 2.5 USD.
                    if (revenueAnalytics.isRevenueEnabled) {
                        val revenueData = revenueAnalytics.impressionData
                        // The event sender must be an AnalyticsController here, or the cast
                        // throws.
                        val revenueEvent = RevenueEvent(
                            2,
                            "adjust_revenue_token",
                            Bundle(),
                            revenueData.revenue() / 1000.0,
                            "USD",
                            revenueData.network.value,
                            revenueData.networkPlacement,
                            revenueAnalytics.placement
                        )
                        (revenueAnalytics.eventSender as AnalyticsController).sendRevenue(revenueEvent)
                    }
                } else if (state == 2) {
                    // Banner click
                    val analytics = (target as BannerAdController).bannerAnalytics
                    // The click event repeats the impression's ad, session and connection fields,
                    // but time_1s runs from the stored impression time to the click.
                    val event = EventBuilder("ad_banner_click")
                    analytics.adInfoFiller.fillAdInfo(event, analytics.impressionData)
                    analytics.sessionInfoFiller.fill(event)
                    analytics.connectionInfoFiller.fill(event)
                    analytics.extraInfo?.fill(event)
                    event.put(analytics.placement, "placement")
                    event.put(PlacementUtils.format(analytics.place), "place")
                    val impressionTimestamp = analytics.impressionTimestamp
                    event.put(TimeUtils.elapsed(impressionTimestamp, System.currentTimeMillis(), 4), "time_1s")
                    com.moloco.sdk.internal.publisher.nativead.q_2.M1(event.build(), analytics.eventSender)
                }
            }
            2 -> {
                val ticker = target as BannerNeededTicker
                (BannerLoggers.log.isLoggable).also { loggable ->
                    if (loggable) BannerLoggers.log.logger.log(
                        Level.FINE,
                        "[BannerNeeded] tick"
                    )
                }
                // The tick is logged first, then the ticker's callback runs.
                ticker.onTick.invoke()
            }
            3 -> {
                val state = value as Int?
                val ad = target as BannerAdBase
                // A state of 2 starts the ad and 3 cancels and drops the job. States 4, 7 and 8
                // finish the ad, and any other state is ignored.
                if (state == 2) {
                    ad.start()
                } else if (state == 3) {
                    ad.job?.cancel(null)
                    ad.job = null
                } else if (state == 4 || state == 7 || state == 8) {
                    ad.finish()
                }
            }
            // Returns whether the two configs are equal; with AdsConfigImpl that compares every
            // field.
            4 -> return (value as AdsConfig) == (target as AdsConfig)
            5 -> {
                val data = value as ConsentData
                val fragment = target as FacebookFragment
                // Limited data use is set only when CCPA applies and this network is not granted;
                // otherwise an empty array is passed.
                if (data.isCcpaApplied && !data.isGranted(fragment.adNetwork.value)) {
                    AdSettings.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
                    (IronSourceLoggers.log.isLoggable).also { loggable ->
                        if (loggable) IronSourceLoggers.log.logger.log(
                            Level.FINE,
                            "FacebookFragment: setDataProcessingOptions: 'LDU', 0, 0"
                        )
                    }
                } else {
                    AdSettings.setDataProcessingOptions(arrayOf<String>())
                    (IronSourceLoggers.log.isLoggable).also { loggable ->
                        if (loggable) IronSourceLoggers.log.logger.log(
                            Level.FINE,
                            "FacebookFragment: setDataProcessingOptions: empty array"
                        )
                    }
                }
            }
            6 -> {
                val data = value as ConsentData
                // When CCPA does not apply, InMobi's do-not-sell setting is left untouched.
                // Otherwise it is set to the inverse of the grant.
                if (data.isCcpaApplied) {
                    (target as InMobiFragment).also {
                        InMobiPrivacyCompliance.setDoNotSell(!data.isGranted(it.adNetwork.value))
                    }
                }
            }
            7 -> {
                val data = value as ConsentData
                (target as InneractiveFragment).also {
                    // Only the latest consent is kept while uninitialized, because each call
                    // overwrites consentAds.
                    if (it.isInitialized) {
                        InneractiveAdManager.setGdprConsent(data.isGranted(it.adNetwork.value))
                        InneractiveAdManager.setGdprConsentString(data.gdprConsentString)
                        InneractiveAdManager.setUSPrivacyString(data.usPrivacyString)
                    } else {
                        // Stored while the SDK is not initialized yet
                        it.consentAds = data
                    }
                }
            }
            8 -> {
                val data = value as ConsentData
                // GDPR consent is set to 0 whenever GDPR applies, independent of the grant. Under
                // CCPA, do-not-sell is 0 when granted and 1 when not.
                if (data.isGdprApplied) {
                    PAGConfig.setGDPRConsent(0)
                }
                if (data.isCcpaApplied) {
                    (target as TikTokFragment).also {
                        PAGConfig.setDoNotSell(if (data.isGranted(it.adNetwork.value)) 0 else 1)
                    }
                }
            }
            // Returns whether the two ad networks are equal.
            9 -> return (value as AdNetwork) == (target as AdNetwork)
            10 -> {
                val tracker = target as AdapterTracker
                val adUnit = value as String
                // Stops tracking the given ad unit.
                tracker.adUnits.remove(adUnit)
            }
            11 -> {
                val controller = target as ConsoleHolder
                // Impressions are counted only when the config enables it. The new count is the
                // stored count plus one, so 4 becomes 5, and the timestamp is set before the
                // count.
                if (controller.config().countImpressions) {
                    val settings = controller.settings as AdUnitSettings
                    val impressions = settings.impressions + 1
                    (IronSourceLoggers.log.isLoggable).also { loggable ->
                        if (loggable) IronSourceLoggers.log.logger.log(
                            Level.FINE,
                            "[AdUnitController] impressions count incremented: $impressions"
                        )
                    }
                    val currentTime = System.currentTimeMillis()
                    settings.lastImpressionTimestamp = currentTime
                    settings.apply { this.impressions = impressions }
                    // The current config is passed back through updateConfig after the settings
                    // change.
                    controller.updateConfig(controller.config())
                }
            }
            12 -> {
                val account = target as AndroidAccount
                val job = account.job
                // Cancels the account's job if one exists, but the reference itself is kept.
                job?.cancel(null)
            }
            13 -> {
                // The ANR is logged at SEVERE before it is emitted.
                val event = value as AnrEvent
                (IronSourceLoggers.log.isLoggable).also { loggable ->
                    if (loggable) IronSourceLoggers.log.logger.log(
                        Level.SEVERE,
                        "ANR Detected: $event"
                    )
                }
                (target as EventEmitterImpl).emit(event)
            }
            14 -> {
                val holder = target as AdapterRouterHolder
                val data = value as EventRecordData
                holder.sendEvent(data)
            }
            15 -> {
                val adjust = target as AdjustAnalytics
                val token = value as String
                // Registers the token with Adjust using the analytics object's context.
                Adjust.setPushToken(token, adjust.context)
            }
            16 -> {
                val holder = target as AnalyticsRouterHolder
                val disabled = value as Boolean
                (holder.logger.isEnabled).also { loggable ->
                    if (loggable) holder.logger.logger.log(
                        Level.FINE,
                        "sendingEnabled = ${!disabled}"
                    )
                }
                // The value is a disabled flag, so sendingEnabled stores its inverse: true stops
                // sending.
                holder.sendingEnabled.set(!disabled)
            }
            17 -> {
                val consumer = target as ConfigConsumer
                val config = value as ConfigWrapper
                // Unwraps the config before storing it.
                consumer.config = config.config
            }
            18 -> {
                val state = target as AdjustConsentState
                val settings = value as Settings
                // A missing or null Adjust entry counts as not enabled.
                val adjust = settings.resolvedConsent[AdapterRouterKey.ADJUST] as Boolean?
                state.isEnabled = adjust ?: false
            }
            19 -> {
                val holder = target as EuidHolder
                val euid = value as String
                holder.euid = euid
            }
            // Returns whether the two providers are equal.
            20 -> return (value as AnalyticsProvider) == (target as AnalyticsProvider)
            21 -> {
                val state = target as ProviderAnalytics
                // Copies the size into the tracker.
                state.cacheSizeTracker.cacheSize = (value as CacheSize).size
            }
            22 -> {
                // The error is only logged with the state's tag and is not rethrown.
                val error = value as Throwable
                val state = target as ProviderAnalyticsState
                (AnalyticsLoggers.log.isLoggable).also { loggable ->
                    if (loggable) AnalyticsLoggers.log.logger.log(
                        Level.SEVERE,
                        "${state.tag} setDataProcessingOptions: ${error.message}"
                    )
                }
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val events = value as List<EventRecordData>
                (AnalyticsLoggers.log.isLoggable).also { loggable ->
                    if (loggable) AnalyticsLoggers.log.logger.log(
                        Level.FINE,
                        "[ServerEvents] events received (count: ${events.size}, start sending"
                    )
                }
                // Events are sent one by one in list order. An empty list logs a count of 0 and
                // sends nothing.
                val processor = (target as ServerEventsHandler).dispatcher as AdapterRouterHolder
                events.forEach(processor::sendEvent)
            }
            24 -> {
                val scheduler = target as RequestScheduler
                // The task takes the source's value at invocation time, and the resulting single
                // is set to run on the background scheduler.
                val task = RequestTask((scheduler.source as ValueProvider).get(), scheduler.config)
                val callable = TaskCallable(task, 9)
                return DeferredSingle(callable, 0).runOn(SchedulerHolder.background)
            }
            25 -> {
                // The charging state is logged, then forwarded to the router's reaction.
                val isCharging = value as Boolean
                (BatteryLoggers.log.isLoggable).also { loggable ->
                    if (loggable) BatteryLoggers.log.logger.log(
                        Level.INFO,
                        "Battery isCharging: $isCharging"
                    )
                }
                (target as AdapterRouter).react.onChargingStateChanged(isCharging)
            }
            26 -> {
                val actions = target as TickActions
                // onTick always runs before afterTick.
                actions.onTick.invoke()
                actions.afterTick.invoke()
            }
            27 -> {
                (target as UpdateTrigger).trigger()
            }
            28 -> {
                val region = value as Region
                val interceptor = target as ConsentInterceptor
                // Only US_CA sets the flag and every other region clears it. The refresh comes
                // after the flag is set so that it reads the new value.
                val isUsCa = region == Region.US_CA
                interceptor.state.usCaFlag.set(isUsCa)
                interceptor.refresh()
            }
            else -> {
                // Catches every id outside 0 to 28, including negatives. It casts value to
                // AnalyticsData and returns a String.
                val data = value as AnalyticsData
                return com.moloco.sdk.internal.publisher.nativead.q_2.a2(data, target as AnalyticsListState).toString()
            }
        }
        // Shared result for every branch that returns no value of its own.
        return Unit
    }
}
