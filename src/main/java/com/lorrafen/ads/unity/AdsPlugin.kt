/*
 * Bridges a Unity game to the ad SDK through static entry points that Unity calls by name. Each
 * call reads the shared facade's init state and, once it is initialized, reaches the banner,
 * interstitial or rewarded controller through its manager component. Results go back to Unity as
 * return values, while SDK start-up and ad state changes are sent as named messages posted to
 * `ThreadUtils.handler`. The two `Disposable` fields are the only mutable state here; each is
 * guarded by its own lock and is created by an Enable call and cleared by the matching Disable
 * call. Show calls made off the main thread block until the main thread has run the show.
 */
package com.lorrafen.ads.unity

import adlog.IronSourceLoggers as AdsLog
import adslog.ReadyCheckLog
import android.content.ContextWrapper
import appcontext.ContextSource
import banner.BannerController
import formatting.MessageFormatter as BannerPositions
import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.lorrafen.unity.MessageDispatchRunnable as UnityMessageTask
import com.lorrafen.unity.SchedulerHolder as UnitySchedulers
import app.ads.PreferenceStore
import common.ValueWrapper
import enums.EnumOrdinals
import errors.ErrorHandlers
import analytics.EventBuilder
import facade.AdsFacade
import facade.AdsFacadeImpl
import interstitial.InterstitialController
import interstitial.InterstitialShowTask
import interstitial.ShowCallbacks
import interstitial.UpdateInterDelayTask
import interstitialevents.InterstitialEventTracker
import interstitiallog.InterstitialLog
import lambdas.ControllerPlacementCallback
import launching.Launcher
import activity.ActivityTracker
import max.MaxMediation
import mediator.MediatorBiddingInProgressException
import mediator.MediatorMainInProgressException
import app.support.AdapterDelegate as UnityParams
import rewarded.RewardedController
import rewarded.RewardedShowTask
import rewardedevents.RewardedEventTracker
import rewardedlog.RewardedLog
import io.reactivex.android.schedulers.AndroidSchedulers
import app.coroutines.Scopes
import settings.AdsSettings
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.disposables.Disposable
import threads.ThreadUtils
import util.Extensions
import java.util.HashMap
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject

object AdsPlugin {

    /**
     * Held by EnableInterstitial and DisableInterstitial, so concurrent calls cannot create two
     * interstitial state subscriptions or lose one without disposing it.
     */
    @JvmField
    val interstitialLock = Any()

    /**
     * Does the same job as `interstitialLock`, but for `rewardedSubscription` in EnableRewarded
     * and DisableRewarded.
     */
    @JvmField
    val rewardedLock = Any()

    /**
     * Holds the live interstitial state stream. It is set by subscribeInterstitialCallback and set
     * back to null by DisableInterstitial, so a null value means the next Enable call will
     * subscribe again.
     */
    @JvmField
    var interstitialSubscription: Disposable? = null

    /**
     * Holds the live rewarded state stream and follows the same rules as
     * `interstitialSubscription`, under `rewardedLock`.
     */
    @JvmField
    var rewardedSubscription: Disposable? = null

    /**
     * Resolved once, when the object is first used. Every entry point casts it to `AdsFacadeImpl`
     * to read the init state, the controllers and the settings.
     */
    @JvmField
    val ads: AdsFacade = AdsFacadeImpl.instanceHolder.getInstance() as AdsFacade

    @JvmStatic
    @Suppress("unused")
    fun AdsInit(params: String) {
        // The init params arrive from Unity as one JSON string and are wrapped here, so single
        // keys can be tested and read.
        val unityParams = UnityParams.fromJson(params, "couldn't parse init params")
        // The log level is changed only when the params contain a "logs" key; without it, the
        // current level stays as it is.
        if (unityParams.hasValue("logs")) {
            val level = try {
                // A boolean true turns on `Level.ALL` and false turns on `Level.OFF`. A value that
                // is not a boolean throws `JSONException`, which is handled just below.
                if ((unityParams.target as JSONObject).getBoolean("logs")) Level.ALL else Level.OFF
            } catch (e: JSONException) {
                unityParams.toString()
                // When "logs" cannot be read as a boolean, logging is turned off.
                Level.OFF
            }
            AdsLog.setLevel(level)
        }
        // Observing on the Unity scheduler makes the completion block below run there and not on
        // the thread that finished initialization.
        val initialized = (ads as AdsFacadeImpl).initCompletable.observeOn(UnitySchedulers.scheduler)
        Extensions.subscribeCompletable(initialized, ErrorHandlers.defaultHandler) {
            // The callback payload is an empty parameter map serialized to a string, because Unity
            // only needs the message name to learn that init is done.
            val callback = UnityParams(HashMap<String, Any>()).toString()
            val task = UnityMessageTask("EASdkInitialized", callback, 0)
            val handler = ThreadUtils.handler
            // If no handler is set, the "EASdkInitialized" message is not sent, and nothing
            // retries it later.
            if (handler != null) {
                handler.post(task)
            }
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun IsInterstitialReady(placement: String): Boolean {
        val adsImpl = ads as AdsFacadeImpl
        var ready = false
        // Before the facade is initialized, the method returns false without touching any
        // controller.
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            val controller = adsImpl.adsManagerComponent.interstitialController as InterstitialController
            var currentAdUsable = false
            // The regular ad counts as usable when a current ad exists or a load cycle is active,
            // as long as that ad is not already on screen.
            if (controller.getCurrentAd() != null || controller.loadCycle.isActive()) {
                val currentAd = controller.getCurrentAd()
                if (currentAd == null || !currentAd.isShowing()) {
                    currentAdUsable = true
                }
            }
            // With no usable regular ad, readiness rests on the cross-promo: it must exist, must
            // not be showing, and its filter must allow this placement, or the method returns
            // false at once.
            if (!currentAdUsable) {
                val crossPromo = controller.crossPromo
                if (crossPromo == null || crossPromo.isShowing() ||
                    !controller.crossPromoFilter.canShow(placement)
                ) {
                    return ready
                }
            }
            // Even with content available, the ad is ready only when a foreground activity exists
            // and `canShow` passes with the ready-check logger. For example, a cached ad while the
            // app is in the background gives false.
            if ((controller.activityTracker as ActivityTracker).getForegroundActivity() != null) {
                if (controller.canShow(placement, ReadyCheckLog, ShowCallbacks.readyCheck)) {
                    ready = true
                }
            }
        }
        return ready
    }

    @JvmStatic
    @Suppress("unused")
    fun IsInterstitialCached(placement: String): Boolean {
        val adsImpl = ads as AdsFacadeImpl
        var cached = false
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            val controller = adsImpl.adsManagerComponent.interstitialController as InterstitialController
            // Unlike IsInterstitialReady, this check ignores whether anything is showing and
            // whether an activity exists. The regular-ad path needs the placement enabled in the
            // config, while the cross-promo path needs only the filter to allow the placement.
            if ((controller.getCurrentAd() != null || controller.loadCycle.isActive()) &&
                Extensions.isPlacementEnabled(controller.config, placement)
            ) {
                cached = true
            } else if (controller.crossPromo != null && controller.crossPromoFilter.canShow(placement)) {
                cached = true
            }
        }
        return cached
    }

    @JvmStatic
    @Suppress("unused")
    fun ShowInterstitial(placement: String): Boolean {
        val adsImpl = ads as AdsFacadeImpl
        var shown = false
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            val controller = adsImpl.adsManagerComponent.interstitialController as InterstitialController
            // The reason starts as "no_fill", and each branch below may overwrite it. Any value
            // other than "success" is reported in the failure event at the end.
            var issue = "no_fill"
            val log = InterstitialLog
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "Show attempt")
            }
            // `canShow` gates the whole attempt; when it returns false, no event is tracked and
            // the method returns false.
            if (controller.canShow(placement, log, ControllerPlacementCallback(4, controller, placement))) {
                val tracker = controller.eventTracker as InterstitialEventTracker
                // The "needed" event is built from session params, device params and the
                // placement, and it is emitted before the outcome is known. So each attempt that
                // passes `canShow` records one needed event and, unless it succeeds, one failed
                // event.
                val neededEvent = EventBuilder("ad_interstitial_needed")
                tracker.sessionParams.putTo(neededEvent, null)
                tracker.deviceParams.putTo(neededEvent)
                neededEvent.put(placement, "placement")
                com.moloco.sdk.internal.publisher.nativead.q_2.M1(neededEvent.build(), tracker.analytics)
                val activity = (controller.activityTracker as ActivityTracker).getResumedActivity()
                // With no resumed activity there is nothing to show on, so the reason becomes
                // "background".
                if (activity == null) {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Show attempt failed: no resumed activity.")
                    }
                    issue = "background"
                } else {
                    val crossPromo = controller.crossPromo
                    // While a cross-promo is on screen, a second show is refused with reason
                    // "showing".
                    if (crossPromo != null && crossPromo.isShowing()) {
                        if (log.isEnabled) {
                            log.logger.log(Level.WARNING, "Show attempt failed: already showing promo.")
                        }
                        issue = "showing"
                    } else {
                        val currentAd = controller.getCurrentAd()
                        if (currentAd == null || !currentAd.isShowing()) {
                            // While a load is in progress and the config allows cross-promo during
                            // postbid, the outcome depends on content. If there is neither an ad
                            // nor a cross-promo, the reason comes from `loadInProgressIssue`;
                            // otherwise the cross-promo is shown with reason "wait_postbid".
                            if (controller.isLoadInProgress && controller.config.showCrossPromoDuringPostbid) {
                                if (controller.getCurrentAd() == null && controller.crossPromo == null) {
                                    if (log.isEnabled) {
                                        log.logger.log(Level.INFO, "Show attempt failed: load in progress")
                                    }
                                    issue = controller.loadInProgressIssue
                                } else {
                                    if (log.isEnabled) {
                                        log.logger.log(Level.INFO, "Show attempt crosspromo: postbid in progress")
                                    }
                                    issue = controller.showCrossPromo(activity, placement, "wait_postbid")
                                }
                            } else {
                                try {
                                    // Loading is completed before the current ad is read. A call
                                    // in this block can throw the mediator in-progress exceptions
                                    // caught below, which send the attempt to the cross-promo with
                                    // reason "loading_bidding" or "loading_mediator".
                                    controller.completeLoading(false)
                                    val result: Any
                                    // On the main thread, the ad is shown directly; other threads
                                    // hand the same work to the main thread.
                                    if (ThreadUtils.isMainThread()) {
                                        val ad = controller.getCurrentAd()
                                        // A successful show stores the "interstitial_was_shown"
                                        // flag, counts the show for frequency limits and stamps
                                        // the delay timer. It then clears the current ad so it
                                        // cannot be shown twice, publishes the impression data and
                                        // tells the load cycle the ad was shown.
                                        if (ad != null && ad.show(placement, activity)) {
                                            (controller.settings as AdsSettings).preferences
                                                .getBoolean("interstitial_was_shown").set(true)
                                            controller.frequencyCounter.registerShow()
                                            val delayTimer = controller.delayTimer
                                            // The last-show time comes from the timer's own time
                                            // provider, so the delay between interstitials is
                                            // measured on that clock.
                                            delayTimer.lastShowTimestamp = delayTimer.timeProvider.now()
                                            controller.setCurrentAd(null)
                                            controller.impressionRelay.accept(ValueWrapper(ad.impressionData))
                                            controller.loadCycle.onShown()
                                            result = "success"
                                        } else {
                                            // When there is no ad, or `show` returns false, the
                                            // cross-promo is tried with reason "no_fill", and its
                                            // returned string becomes the reason.
                                            result = controller.showCrossPromo(activity, placement, "no_fill")
                                        }
                                    } else {
                                        // Runs the show on the main thread and waits for its result.
                                        val task = InterstitialShowTask(controller, placement, activity)
                                        // `blockingGet` holds the calling thread until the task
                                        // has run on the main thread; any error there becomes the
                                        // reason "no_fill".
                                        val source = Single.fromCallable(task).subscribeOn(AndroidSchedulers.mainThread())
                                        result = source.onErrorReturnItem("no_fill").blockingGet()
                                    }
                                    // The result from either branch must be a String, such as
                                    // "success" or a failure reason, because it is cast here.
                                    issue = result as String
                                } catch (e: MediatorBiddingInProgressException) {
                                    if (log.isEnabled) {
                                        log.logger.log(
                                            Level.INFO,
                                            "Show attempt crosspromo: mediator bidding in progress"
                                        )
                                    }
                                    issue = controller.showCrossPromo(activity, placement, "loading_bidding")
                                } catch (e: MediatorMainInProgressException) {
                                    if (log.isEnabled) {
                                        log.logger.log(
                                            Level.INFO,
                                            "Show attempt crosspromo: mediator main in progress"
                                        )
                                    }
                                    issue = controller.showCrossPromo(activity, placement, "loading_mediator")
                                } catch (e: Exception) {
                                }
                            }
                        } else {
                            if (log.isEnabled) {
                                log.logger.log(Level.WARNING, "Show attempt failed: already showing.")
                            }
                            issue = "showing"
                        }
                    }
                }
                // Only the exact string "success" makes the method return true.
                if (issue == "success") {
                    shown = true
                } else {
                    // The failure event repeats the needed event's fields and adds the reason, for
                    // example placement "menu" with issue "background".
                    val failTracker = controller.eventTracker as InterstitialEventTracker
                    val failedEvent = EventBuilder("ad_interstitial_needed_failed")
                    failTracker.sessionParams.putTo(failedEvent, null)
                    failTracker.deviceParams.putTo(failedEvent)
                    failedEvent.put(placement, "placement")
                    failedEvent.put(issue, "issue")
                    com.moloco.sdk.internal.publisher.nativead.q_2.M1(failedEvent.build(), failTracker.analytics)
                }
            }
        }
        return shown
    }

    @JvmStatic
    @Suppress("unused")
    fun EnableInterstitial() {
        synchronized(interstitialLock) {
            val adsImpl = ads as AdsFacadeImpl
            // The controller toggle is set only after init, but the state subscription below is
            // created in any case, so Unity still receives state messages.
            if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
                (adsImpl.adsManagerComponent.interstitialController as InterstitialController)
                    .enableToggle.setEnabled(true)
            }
            // Calling Enable again keeps the existing subscription. If the first Enable ran before
            // init, the stored subscription came from the fallback stream, and it is not replaced
            // until DisableInterstitial clears it.
            if (interstitialSubscription == null) {
                subscribeInterstitialCallback()
            }
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun DisableInterstitial() {
        synchronized(interstitialLock) {
            val adsImpl = ads as AdsFacadeImpl
            if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
                (adsImpl.adsManagerComponent.interstitialController as InterstitialController)
                    .enableToggle.setEnabled(false)
            }
            // The subscription is disposed and then set to null, so the next EnableInterstitial
            // subscribes again.
            val subscription = interstitialSubscription
            if (subscription != null) {
                subscription.dispose()
            }
            interstitialSubscription = null
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun IsRewardedCached(placement: String): Boolean {
        val adsImpl = ads as AdsFacadeImpl
        var cached = false
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            val controller = adsImpl.adsManagerComponent.rewardedController as RewardedController
            // A rewarded ad counts as cached only when a current ad or a cross-promo exists and
            // the placement is enabled. Unlike the interstitial check, the load cycle is not
            // consulted, and the cross-promo also needs the placement enabled.
            if (controller.getCurrentAd() != null || controller.crossPromo != null) {
                if (Extensions.isPlacementEnabled(controller.config, placement)) {
                    cached = true
                }
            }
        }
        return cached
    }

    @JvmStatic
    @Suppress("unused")
    fun ShowRewarded(placement: String): Boolean {
        val adsImpl = ads as AdsFacadeImpl
        var shown = false
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            val controller = adsImpl.adsManagerComponent.rewardedController as RewardedController
            val log = RewardedLog
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "Show attempt")
            }
            // Three gates run in order, before any event is tracked: the server toggle, the local
            // toggle, and network availability unless `allowWithoutNetwork` is set. Failing any
            // gate returns false after an optional log line.
            if (!controller.enableToggle.serverEnabled.get()) {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Show attempt failed: disabled on server.")
                }
            } else if (!controller.enableToggle.locallyEnabled.get()) {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Show attempt failed: disabled locally.")
                }
            } else if (!controller.config.allowWithoutNetwork && !controller.connectionManager.isNetworkAvailable()) {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Show attempt failed: network is not available")
                }
            } else {
                val tracker = controller.eventTracker as RewardedEventTracker
                // The "ad_rewarded_needed" event is emitted before the placement and activity
                // checks, so an attempt that then fails on those checks still records a needed
                // event. This path records no failure event.
                val neededEvent = EventBuilder("ad_rewarded_needed")
                tracker.sessionParams.putTo(neededEvent, null)
                tracker.deviceParams.putTo(neededEvent)
                neededEvent.put(placement, "placement")
                com.moloco.sdk.internal.publisher.nativead.q_2.M1(neededEvent.build(), tracker.analytics)
                val activity = (controller.activityTracker as ActivityTracker).getResumedActivity()
                // A placement disabled in the config is refused here, even though the needed event
                // has already been recorded.
                if (!Extensions.isPlacementEnabled(controller.config, placement)) {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Show attempt failed: placement $placement disabled.")
                    }
                } else if (activity == null) {
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "Show attempt failed: no resumed activity.")
                    }
                } else {
                    val crossPromo = controller.crossPromo
                    // The result starts as true and stays true after a successful direct show;
                    // otherwise it takes the Boolean returned by the cross-promo show.
                    var result = true
                    // If a cross-promo or an ad is already showing, the method returns false and
                    // `shown` keeps its initial value.
                    if (crossPromo != null && (crossPromo as RewardedImpl).isShowing()) {
                        if (log.isEnabled) {
                            log.logger.log(Level.WARNING, "Show attempt failed: already showing promo.")
                        }
                    } else {
                        val currentAd = controller.getCurrentAd()
                        if (currentAd != null && (currentAd as RewardedImpl).isShowing()) {
                            if (log.isEnabled) {
                                log.logger.log(Level.WARNING, "Show attempt failed: already showing ad.")
                            }
                        } else {
                            val fallback = false
                            val outcome: Any
                            if (ThreadUtils.isMainThread()) {
                                // While a postbid load is running and the config allows it, the
                                // cross-promo is shown in place of the regular ad.
                                if (controller.isLoadInProgress && controller.config.showCrossPromoDuringPostbid) {
                                    if (log.isEnabled) {
                                        log.logger.log(Level.INFO, "Show attempt crosspromo: postbid in progress")
                                    }
                                    result = RewardedController.showCrossPromo(controller, placement, activity)
                                } else {
                                    try {
                                        // Loading is completed before the current ad is read; any
                                        // exception thrown in this block falls back to the
                                        // cross-promo show.
                                        RewardedController.completeLoading(controller, false)
                                        val ad = controller.getCurrentAd()
                                        // A successful rewarded show counts the show for frequency
                                        // limits, clears the current ad and publishes its
                                        // impression data. Unlike the interstitial path, it stores
                                        // no preference flag and sets no delay timestamp.
                                        if (ad != null && ad.show(placement, activity)) {
                                            controller.frequencyCounter.registerShow()
                                            controller.setCurrentAd(null)
                                            controller.impressionRelay.accept(
                                                ValueWrapper((ad as RewardedImpl).impressionData)
                                            )
                                        } else {
                                            result = RewardedController.showCrossPromo(controller, placement, activity)
                                        }
                                    } catch (e: Exception) {
                                        result = RewardedController.showCrossPromo(controller, placement, activity)
                                    }
                                }
                                outcome = result
                            } else {
                                // Runs the show on the main thread and waits for its result.
                                val task = RewardedShowTask(controller, placement, activity)
                                val source = Single.fromCallable(task).subscribeOn(AndroidSchedulers.mainThread())
                                // Off the main thread, the caller blocks until the main-thread
                                // task returns, and any error becomes false.
                                outcome = source.onErrorReturnItem(fallback).blockingGet()
                            }
                            // Both branches produce a Boolean, which becomes the method's return
                            // value.
                            shown = outcome as Boolean
                        }
                    }
                }
            }
        }
        return shown
    }

    @JvmStatic
    @Suppress("unused")
    fun EnableRewarded() {
        // Follows the same pattern as EnableInterstitial for the rewarded controller: the toggle
        // is set only after init, and the state subscription is created once under `rewardedLock`.
        synchronized(rewardedLock) {
            val adsImpl = ads as AdsFacadeImpl
            if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
                (adsImpl.adsManagerComponent.rewardedController as RewardedController)
                    .enableToggle.setEnabled(true)
            }
            // Calling EnableRewarded again keeps the existing subscription and does not add a
            // second one.
            if (rewardedSubscription == null) {
                subscribeRewardedCallback()
            }
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun DisableRewarded() {
        // Turns the rewarded toggle off after init and disposes the rewarded stream under the same
        // lock used by EnableRewarded.
        synchronized(rewardedLock) {
            val adsImpl = ads as AdsFacadeImpl
            if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
                (adsImpl.adsManagerComponent.rewardedController as RewardedController)
                    .enableToggle.setEnabled(false)
            }
            val subscription = rewardedSubscription
            if (subscription != null) {
                subscription.dispose()
            }
            // Setting the field to null lets the next EnableRewarded subscribe again.
            rewardedSubscription = null
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun EnableBanner() {
        // Banners have no state stream, so enabling them only sets the controller toggle, and
        // before init it does nothing.
        val adsImpl = ads as AdsFacadeImpl
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            (adsImpl.adsManagerComponent.bannerController as BannerController).enableToggle.setEnabled(true)
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun DisableBanner() {
        // Sets the banner toggle off, and before init it does nothing.
        val adsImpl = ads as AdsFacadeImpl
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            (adsImpl.adsManagerComponent.bannerController as BannerController).enableToggle.setEnabled(false)
        }
    }

    /**
     * This call and the next five pass their arguments straight to the facade and return its value
     * unchanged, without checking init state here.
     */
    @JvmStatic
    @Suppress("unused")
    fun TrackUserAction() {
        (ads as AdsFacadeImpl).trackUserAction()
    }

    @JvmStatic
    @Suppress("unused")
    fun SetAppScreen(screenName: String?) {
        (ads as AdsFacadeImpl).setAppScreen(screenName)
    }

    @JvmStatic
    @Suppress("unused")
    fun SetLevelAttempt(levelAttempt: Int) {
        (ads as AdsFacadeImpl).setLevelAttempt(levelAttempt)
    }

    @JvmStatic
    @Suppress("unused")
    fun GetLastCrashTimeInterval(): Long {
        return (ads as AdsFacadeImpl).getLastCrashTimeInterval()
    }

    @JvmStatic
    @Suppress("unused")
    fun GetLastAnrTimeInterval(): Long {
        return (ads as AdsFacadeImpl).getLastAnrTimeInterval()
    }

    @JvmStatic
    @Suppress("unused")
    fun UpdateInterDelay() {
        // Before init nothing happens. After init, an `UpdateInterDelayTask` for the interstitial
        // controller is launched in the app-wide coroutine scope, so this call returns without
        // waiting for it.
        val adsImpl = ads as AdsFacadeImpl
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            val controller = adsImpl.adsManagerComponent.interstitialController as InterstitialController
            Launcher.launch(Scopes.appScope, null, 0, UpdateInterDelayTask(controller, null), 3)
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun SetRemoveAdsPurchased(purchased: Boolean) {
        // The purchase flag is written to preferences before the init check, so it is stored even
        // when the controllers cannot be reached yet.
        val adsImpl = ads as AdsFacadeImpl
        (adsImpl.settings.preferences as PreferenceStore).getBoolean("disable_ads_purchased").set(purchased)
        // A purchase turns off all three formats, and clearing it turns all three back on. This
        // overrides any earlier Disable call, but the state subscriptions are left as they are.
        if (purchased) {
            if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
                (adsImpl.adsManagerComponent.bannerController as BannerController).enableToggle.setEnabled(false)
            }
            if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
                (adsImpl.adsManagerComponent.interstitialController as InterstitialController)
                    .enableToggle.setEnabled(false)
            }
            if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
                (adsImpl.adsManagerComponent.rewardedController as RewardedController)
                    .enableToggle.setEnabled(false)
            }
        } else {
            if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
                (adsImpl.adsManagerComponent.bannerController as BannerController).enableToggle.setEnabled(true)
            }
            if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
                (adsImpl.adsManagerComponent.interstitialController as InterstitialController)
                    .enableToggle.setEnabled(true)
            }
            if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
                (adsImpl.adsManagerComponent.rewardedController as RewardedController)
                    .enableToggle.setEnabled(true)
            }
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun ShowBanner(placement: String, position: String) {
        // Positions are 1-based ordinals; 0 means no match and falls back to position 2.
        val defaultPosition = 2
        // The scan compares the name of each ordinal with the requested position string, and the
        // first match wins. When the list runs out, `selected` is 0.
        val positions = EnumOrdinals.values(2)
        var index = 0
        var selected: Int
        while (true) {
            if (index >= positions.size) {
                selected = 0
                break
            }
            selected = positions[index]
            // Names are compared with `==`, so the match is exact and case-sensitive. For example,
            // "Top" and "top" can give different results.
            if (BannerPositions.nameOf(selected) == position) {
                break
            }
            index++
        }
        // An unknown string such as "middle" leaves `selected` at 0, so the banner uses position 2
        // with a vertical offset of 0.
        val bannerPosition = if (selected != 0) selected else defaultPosition
        (ads as AdsFacadeImpl).showBanner(placement, bannerPosition, 0)
    }

    /**
     * Matches the position string the same way as the two-argument overload, but passes the
     * caller's vertical offset in pixels to the facade.
     */
    @JvmStatic
    @Suppress("unused")
    fun ShowBanner(placement: String, position: String, verticalOffsetPx: Int) {
        val defaultPosition = 2
        val positions = EnumOrdinals.values(2)
        var selected = 0
        for (candidate in positions) {
            if (BannerPositions.nameOf(candidate) == position) {
                selected = candidate
                break
            }
        }
        // With no match, this overload also falls back to position 2 and keeps the offset it was
        // given.
        val bannerPosition = if (selected != 0) selected else defaultPosition
        (ads as AdsFacadeImpl).showBanner(placement, bannerPosition, verticalOffsetPx)
    }

    @JvmStatic
    @Suppress("unused")
    fun GetBannerHeight(): Int {
        val adsImpl = ads as AdsFacadeImpl
        val height: Int
        // Before init the height is 0, so callers cannot tell an uninitialized SDK from a banner
        // with no height.
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            height = (adsImpl.adsManagerComponent.bannerController as BannerController).getBannerHeight()
        } else {
            height = 0
        }
        return height
    }

    @JvmStatic
    @Suppress("unused")
    fun GetBannerHeight(availableHeight: Int): Int {
        val adsImpl = ads as AdsFacadeImpl
        val height: Int
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            val bannerController = adsImpl.adsManagerComponent.bannerController as BannerController
            // The resumed activity is the preferred context for measuring. Without one, the
            // context source's context is used, so a height can still be worked out while the app
            // is in the background.
            var context: ContextWrapper? = (bannerController.activityTracker as ActivityTracker).getResumedActivity()
            if (context == null) {
                val contextSource = bannerController.contextSource as ContextSource
                val mode = contextSource.mode
                context = contextSource.context
            }
            // The calculator receives the caller's available height, and its return value is
            // passed back unchanged.
            height = bannerController.heightCalculator.calculate(context, availableHeight)
        } else {
            height = 0
        }
        return height
    }

    @JvmStatic
    @Suppress("unused")
    fun HideBanner() {
        val adsImpl = ads as AdsFacadeImpl
        // Hiding the banner before init does nothing.
        if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            (adsImpl.adsManagerComponent.bannerController as BannerController).hideBanner()
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun ShowMaxMediationDebugger() {
        val adsImpl = ads as AdsFacadeImpl
        val mediationState = MaxMediation.state
        val application = adsImpl.application
        // The AppLovin mediation debugger is opened for the facade's application, without checking
        // the facade's init state.
        AppLovinSdk.getInstance(application).showMediationDebugger()
    }

    @JvmStatic
    fun subscribeInterstitialCallback() {
        val adsImpl = ads as AdsFacadeImpl
        // After init, the controller's state relay is observed. Before init, the stream is
        // `Observable.just(0)`, which sends a single "idle" message and then completes.
        val states = if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            (adsImpl.adsManagerComponent.interstitialController as InterstitialController).stateRelay.observe()
        } else {
            Observable.just(0)
        }
        val observed = states.observeOn(UnitySchedulers.scheduler)
        // Maps controller state numbers to the names Unity expects: for example, 2 becomes "shown"
        // and 4 becomes "closed". Any number outside 0 to 4 becomes "UNKNOWN".
        val stateName = { state: Int ->
            when (state) {
                0 -> "idle"
                1 -> "cached"
                2 -> "shown"
                3 -> "clicked"
                4 -> "closed"
                else -> "UNKNOWN"
            }
        }
        val mapper = Function<Int, String>(stateName)
        // Stream errors are only logged at SEVERE. Each state name is sent to Unity as an
        // "EAInterstitialStateChanged" message whose payload holds a single "state" entry.
        interstitialSubscription = Extensions.subscribeObservable(
            observed.map(mapper),
            { throwable: Throwable ->
                if (AdsLog.isEnabled) {
                    AdsLog.logger.log(Level.SEVERE, "Error received in stream EAInterstitialStateChanged", throwable)
                }
            },
            { state: String ->
                val map = HashMap<String, Any>()
                map["state"] = state
                val message = UnityParams(map).toString()
                val task = UnityMessageTask("EAInterstitialStateChanged", message, 0)
                val handler = ThreadUtils.handler
                // When no handler is set, that state change is dropped and is not sent again
                // later.
                if (handler != null) {
                    handler.post(task)
                }
            },
            2
        )
    }

    @JvmStatic
    fun subscribeRewardedCallback() {
        val adsImpl = ads as AdsFacadeImpl
        // Uses the same fallback as the interstitial stream: before init, Unity receives a single
        // "idle" message.
        val states = if (AdsFacadeImpl.isInitialized(adsImpl.initState())) {
            (adsImpl.adsManagerComponent.rewardedController as RewardedController).stateRelay.observe()
        } else {
            Observable.just(0)
        }
        val observed = states.observeOn(UnitySchedulers.scheduler)
        // The rewarded numbering adds "completed" at 4, which moves "closed" to 5. The same number
        // therefore means a different state on the two streams.
        val stateName = { state: Int ->
            when (state) {
                0 -> "idle"
                1 -> "cached"
                2 -> "shown"
                3 -> "clicked"
                4 -> "completed"
                5 -> "closed"
                else -> "UNKNOWN"
            }
        }
        val mapper = Function<Int, String>(stateName)
        // Sends each rewarded state name to Unity as an "EARewardedStateChanged" message; stream
        // errors are only logged.
        rewardedSubscription = Extensions.subscribeObservable(
            observed.map(mapper),
            { throwable: Throwable ->
                if (AdsLog.isEnabled) {
                    AdsLog.logger.log(Level.SEVERE, "Error received in stream EARewardedStateChanged", throwable)
                }
            },
            { state: String ->
                val map = HashMap<String, Any>()
                map["state"] = state
                val message = UnityParams(map).toString()
                val task = UnityMessageTask("EARewardedStateChanged", message, 0)
                val handler = ThreadUtils.handler
                // A missing handler drops that rewarded state message.
                if (handler != null) {
                    handler.post(task)
                }
            },
            2
        )
    }
}
