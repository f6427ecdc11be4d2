/*
 * Combines several unrelated components in one class: each constructor picks a role, records it in
 * `type`, and fills the same untyped fields with that role's objects, so most methods work only
 * with the form their casts expect and throw on the others. The ads form connects analytics, every
 * ad network provider and the banner, interstitial and rewarded controllers, then feeds config
 * updates and impressions through streams. The batch form links event, session, identification and
 * config streams and starts sending through `startBatch`. The settings form reads cached settings;
 * the web view and rect-holder forms track layout bounds in pixels and dp. The messaging form
 * animates a banner; the node form keeps and diffs a linked chain of nodes.
 */
package ads2

import abtestlog.AbTestTracker
import app.ads.config.AdsConfig
import app.ads.config.AdsConfigImpl
import adsconfig.ConfigMapper
import adsconfig.ConfigSource
import adsettings.AdsSettingsImpl
import adlog.IronSourceLoggers as AdsLog
import adsmodule.AdsDependencies
import adsmodule.ConfigApplier
import adsmodule.StateCollector
import adsstate.AdLogState
import adstate.ControllerRegistry
import adstats.ImpressionCounter
import adstats.RevenueCounter
import adstats.RevenueTracker
import adstats.SessionStatsTracker
import adsutils.EnabledState
import adsutils.FlowMapper
import adsutils.RetryStrategy
import adtype.AdPlacement
import adtype.AdSlotConfig as AdType
import adtype.AdTypeCounter
import adtype.CounterEvents
import adunits.AdTypeTimer
import admob.AdMobInitObserver
import admob.AdMobProvider
import admobinterstitial.AdMobInterstitialPostBid
import admobrewarded.AdMobRewardedPostBid
import amazon.AmazonProvider
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import banner.BannerController
import bannercache.BannerBidCache
import bannerdi.BannerControllerDi
import bannerdi.BannerFallbackController
import bannerdi.BannerMediatorProvider
import bannerdi.BannerPostBidController
import bannerlog.BannerLog
import bannerlogger.BannerEventLogger
import bannermetrics.BannerMetrics
import bannersize.BannerSizeProvider
import bannertimer.BannerTimer
import batch.BatchCallback
import batch.BatchCombiner
import rxconsumers.ConsumerAdapter as BatchConsumer
import batch.BatchFunctions
import batch.BatchZipper
import batch.BiFunctionAdapter
import batchconfig.BatchConfigProvider
import batchconfig.BatchConfigProviderImpl
import batchlog.BatchFinally
import batchsender.BatchSenderImpl
import bidcache.BidCache
import bidlogger.BidLogger
import bidmachine.BidMachineProvider
import bidmachineads.BidMachinePostBid
import callbacks.CounterResetAction
import clock.CurrentTimeProvider
import collections.IntStackBuffer
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.analytics.AdsAnalyticsControllerImpl
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.mediationsdk.IronSource
import common.FocusEventNode
import common.FocusPropsNode
import common.FocusTarget
import common.ParamBundle
import completable.CallableCompletable
import completable.CompletableWrapper
import connection.ConnectionInfo
import core.CommonInfoProvider
import core.ControllerParams
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.flow.filterNotNull
import core.LazyHolder
import core.ProviderDependencies
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import crashlytics.CollectionArbiter
import crosspromo.CrossPromo
import crosspromo.CrossPromoHolder
import crosspromo.CrossPromoImpl
import defaults.DefaultValue
import defaults.StateRegistry
import device.DeviceInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import eventlogger.EventLogger
import app.providers.EventQueue
import eventsapi.EventsProvider
import eventstore.EventStoreImpl
import eventstore.EventStoreState
import flow.ReadOnlyStateWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import flowops.Flows
import gam.GoogleAdManagerProvider
import gaminterstitial.GamInterstitialPostBid
import gamelimits.GameDataLimiter
import gamelimits.LevelLimiter
import gamrewarded.GamRewardedPostBid
import identity.IdentificationApi
import infoprovider.InfoSource
import inmobi.InMobiProvider
import inmobiads.InMobiPostBid
import inneractive.InneractiveProvider
import inneractiveinterstitial.InneractiveInterstitialPostBid
import inneractiverewarded.InneractiveRewardedPostBid
import interstitial.AdTypeTag
import interstitial.CloseButtonWatcher
import interstitial.CloseButtonWatcherImpl
import rxconsumers.ConsumerAdapter as ConsumerLambda
import interstitial.InterstitialController
import interstitialdi.InterstitialControllerDi
import interstitialdi.InterstitialMediatorProvider
import interstitialinfo.InterstitialBidLogger
import interstitialinfo.InterstitialInfo
import interstitiallog.InterstitialLog
import interstitiallogger.InterstitialEventLogger
import interstitialpostbid.InterstitialPostBidResolver
import interstitialpromo.PromoInterstitialController
import interstitialpromo.PromoInterstitialSource
import interstitialsafety.SafetyChecker
import interstitialsafety.SafetyController
import interstitialsafety.SafetyMonitor
import app.ads.ironsource.IronSourceAdNetwork as IronSourceProvider
import ironsourcelisteners.IronSourceListeners
import ironsourcepostbid.IronSourcePostBid
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import keyinput.KeyInputNode
import lang.LazyValue
import limits.LimitsController
import logging.ConfigLogger as AppLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import mediator.MediatorManager
import mediator.MediatorState
import mediatorbanner.MediatorBannerProvider
import mediatorinit.MediatorInitializer
import messagingstate.ConnectionState
import messagingui.AnimationListener
import messagingui.BannerState
import messagingui.MarginUpdater
import messaging.PaddingAnimator as PaddingUpdater
import messagingui.RetryClickListener
import messagingui.TransitionListener
import modifier.ChainElement
import modifier.ChainNode
import modifier.CompatNode
import modifier.DrawingNode
import modifier.ElementWithNode
import modifier.InnermostCoordinator
import modifier.IntermediateLayoutNode
import modifier.MeasuringNode
import modifier.NodeKinds
import modifier.ParentDataNode
import modifier.PlacementAwareNode
import modifier.PointerInputNode
import modifier.PositionAwareNode
import modifier.SemanticsProvidingNode
import modifier.TreeNode
import modifierlocal.LocalProvidingNode
import reactive.FirstValueSingle as SingleFromObservable
import io.reactivex.internal.observers.CallbackCompletableObserver
import org.json.JSONObject
import postbidmanager.PostBidManager
import postbidprovider.PostBidProviderResolver
import postbids.NetworkPostBid
import postbids.ProviderList
import priceceiling.PriceCeiling
import priceceiling.PriceCeilingImpl
import promo.PromoProvider
import promomain.PromoMainController
import providers.EnabledEvents
import providers.NetworkProvider
import pubnative.PubnativeProvider
import pubnativeads.PubnativePostBid
import io.reactivex.Completable
import io.reactivex.SingleSource
import io.reactivex.Observable
import rewarded.RewardedController
import rewardedbids.RewardedBidLogger
import rewardeddi.RewardedControllerDi
import rewardeddi.RewardedMediatorProvider
import rewardedlog.RewardedLog
import rewardedlogger.RewardedEventLogger
import rewardedpostbid.RewardedPostBidResolver
import rewardedpromo.PromoRewardedController
import rewardedpromo.PromoRewardedSource
import rotary.RotaryInputNode
import rx.EventRelay
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.schedulers.Schedulers
import schedulers.BackgroundSchedulers as SchedulersImpl
import app.coroutines.Scopes
import screen.Dimensions
import app.session2.SessionTracker
import app.session2.SessionManager as SessionTrackerImpl
import settings.CachedSettingsIo
import app.settings.AppSettings as Settings
import settings.SettingsRequest
import operators.DoOnSuccessSingle as FlatMapSingle
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import tasks.CallableTask
import time.AppCalendar
import trackers.ValueParser
import unity.UnityProvider
import unityads.UnityPostBid
import util.Ordinals
import vectors.ElementVector
import zendesk.classic.messaging.ui.InputBox
import zendesk.classic.messaging.ui.MessagingView

/**
 * Shared implementation whose behaviour and field contents depend on [type].
 */
class AdsManager : com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2 {
    /**
     * Role code set once by each constructor: 2 ads wiring, 3 batch pipeline, 4 cached settings, 5
     * rect holder, 6 web view, 7 messaging banner, 0 node chain. The context constructor stores
     * whatever value it is given. `onLayout` and `toString` branch on it.
     */
    val type: Int
    /**
     * Per form: the shared PriceCeiling (2); an AtomicBoolean that lets `startBatch` skip waiting
     * for a session (3); an AtomicReference with the current settings (4); a Rect (5); the
     * published rect-snapshot state (6); the ChainDiffer reused by `applyDiff` (0); otherwise a
     * StateRegistry.
     */
    var stateHolder: Any? = null
    /**
     * Per form: the interstitial close-button watcher (2); the AtomicBoolean that lets
     * `startBatch` run once (3); an AtomicReference holding a TaskCompletionSource (4); a Rect
     * (5); the same state object as `stateHolder` (6); the current BannerState read by `show` and
     * `hide` (7).
     */
    var startedFlag: Any? = null
    /**
     * Per form: the LimitsController (2); the SerialDisposable keeping the running batch subscription
     * (3); the CollectionArbiter (4); a Rect (5); the nested rect holder built as a type 5
     * AdsManager (6); the AtomicReference of ConnectionState (7).
     */
    var disposables: Any? = null
    /**
     * Per form: the EventLogger (2); the AppLogger guarding batch log lines (3); the
     * CachedSettingsIo read by `loadCachedSettings` (4); a Rect (5); the visibility state (6); the
     * TextView found in the banner (7); the head of the node chain where `activateNodes` and
     * `toString` start (0).
     */
    var logger: Any? = null
    /**
     * Per form: the analytics controller whose commonInfoProvider all three ad controllers share
     * (2); the BatchConfigProvider (3); the time provider (4); a Rect (5); the layout listener
     * removed by `destroy` (6); the banner view (7); the tail node where `toString` stops (0).
     */
    val analytics: Any?
    val adController: Any?
    /**
     * The ads form's banner controller, kept in [adController].
     */
    val bannerController: Any?
        get() = adController
    val interstitialController: Any?
    var rewardedController: Any? = null
    /**
     * Per form: a ValueParser over the activity and session trackers (2); the schedulers (3); the
     * CommonInfoProvider (4); the pixel Rect that `onLayout` fills (5); the visibility state also
     * held in `logger` (6); the retry Button (7).
     */
    var sessionInfo: Any? = null

    /**
     * Builds the shared services first, then the banner, interstitial and rewarded controllers in
     * that order. Later steps read back fields set earlier: the price ceiling in `stateHolder`,
     * the close-button watcher in `startedFlag` and the analytics controller's commonInfoProvider.
     * Streams that need all three controllers, config updates and impression forwarding, are
     * connected last.
     */
    constructor(
        dependencies: AdsDependencies,
        configSource: ConfigSource,
        config: AdsConfig,
        registries: LinkedHashMap<Any, Any>
    ) {
        type = 2
        val application = dependencies.application
        // Network names come from a lazy value and the same list object goes to both the
        // LimitsController and the EventLogger.
        val networkList = (LazyHolder(application, 7).lazyValue as LazyValue).getValue() as List<String>
        val adsSettings = dependencies.settings
        // Stored before the ad sections because banner, interstitial and rewarded each read it
        // back from `stateHolder` and share this one instance.
        this.stateHolder = PriceCeilingImpl(config, adsSettings)
        val configImpl = config as AdsConfigImpl
        val interstitialConfig = configImpl.interstitialConfig
        val closeButtonConfig = interstitialConfig.closeButtonConfig
        startedFlag = CloseButtonWatcherImpl(closeButtonConfig)
        val limitsConfig = configImpl.limitsConfig
        disposables = LimitsController(limitsConfig, networkList)
        val analyticsService = dependencies.analytics
        logger = EventLogger(analyticsService, networkList)
        // Interstitial close events reach this relay only once the interstitial controller exists
        // and is attached near the end. The counter-reset subscription below is set up earlier, so
        // it is in place before the first event can arrive.
        val interstitialEvents = EventRelay()
        val calendar = dependencies.calendar
        // The same counter instance goes into the interstitial DI, so resets driven by the
        // close-event stream act on the counter that controller reads.
        val counter = AdTypeCounter()
        val counterEvents = CounterEvents.instance
        val counterFilter = counterEvents
        val counterStream: Observable<Any> = interstitialEvents.filter(counterFilter)
        // The reset action holds the counter and the calendar and is subscribed to the transformed
        // stream of interstitial events.
        val resetAction = CounterResetAction(29, counter, calendar)
        counterStream.subscribe(resetAction)
        // Impressions from all three controllers are forwarded into this relay at the end of the
        // constructor; both the session stats tracker and the revenue tracker read from it.
        val impressionEvents = EventRelay()
        val sessionTracker = dependencies.sessionTracker
        val abTestApi = dependencies.abTestApi
        val connectionManager = dependencies.connectionManager
        val analyticsConfig = configImpl.analyticsConfig
        val eventQueue = EventQueue()
        val abTestTracker = AbTestTracker(abTestApi, sessionTracker, eventQueue, adsSettings)
        val statsFlag = com.moloco.sdk.internal.publisher.nativead.q_2.R0(application)
        val impressionCounter = ImpressionCounter()
        val sessionStats = SessionStatsTracker(adsSettings, sessionTracker, impressionEvents, statsFlag, calendar, impressionCounter)
        val revenueCounter = RevenueCounter()
        val revenueFlag = com.moloco.sdk.internal.publisher.nativead.q_2.R0(application)
        val version = analyticsConfig.adsValueImpressionCount
        val revenueTracker = RevenueTracker(version, impressionEvents, adsSettings, revenueCounter, revenueFlag)
        val enabledEvents = analyticsConfig.statisticsNetworks
        // A static field written before any controller is built, so the enabled event list is in
        // place for every later reader in the process.
        EnabledEvents.events = enabledEvents
        val connectionInfo = InfoSource(connectionManager)
        val resources = application.resources
        val resourcesInfo = InfoSource(resources)
        val analyticsParser = ValueParser(analyticsService)
        val commonInfo = CommonInfoProvider(connectionInfo, resourcesInfo, analyticsParser)
        // The bundle is filled by slot: A/B test tracker, session stats, revenue tracker, common
        // info, analytics config; the analytics controller is built from it.
        val analyticsBundle = ParamBundle(0, 0)
        analyticsBundle.first = abTestTracker
        analyticsBundle.second = sessionStats
        analyticsBundle.third = revenueTracker
        analyticsBundle.fourth = commonInfo
        analyticsBundle.fifth = analyticsConfig
        analytics = AdsAnalyticsControllerImpl(analyticsBundle)
        val activityTracker = dependencies.activityTracker
        val providerDependencies = ProviderDependencies()
        providerDependencies.application = application
        providerDependencies.activityTracker = activityTracker
        providerDependencies.analytics = analyticsService
        providerDependencies.calendar = calendar
        // One InfoSource instance is shared by the mediator initializer, the banner event logger
        // and the mediator banner provider.
        val sharedInfo = InfoSource(3)
        // The IronSource demand-only listeners are set on the SDK's static API before the
        // IronSource provider is created.
        IronSource.setISDemandOnlyInterstitialListener(IronSourceListeners.interstitialListener)
        IronSource.setISDemandOnlyRewardedVideoListener(IronSourceListeners.rewardedListener)
        val mediatorInitializer = MediatorInitializer(sharedInfo)
        val mediatorConfig = configImpl.maxConfig
        // One mediator manager is shared by the banner params, the interstitial and rewarded
        // bundles, both full-screen DI objects and the ConfigApplier.
        val mediatorManager = MediatorManager(mediatorConfig, mediatorInitializer, providerDependencies)
        val amazonConfig = configImpl.amazonConfig
        val amazonNetwork = AdNetwork.AMAZON
        val amazonProvider: NetworkProvider = AmazonProvider(amazonNetwork, amazonConfig, providerDependencies)
        val mediatorNetworkConfig = amazonConfig.mediatorConfig
        // MediatorState.config is a static field. It is set from the Amazon config before the log
        // line, so the message shows the value now in effect.
        MediatorState.config = mediatorNetworkConfig
        amazonProvider.applyConfig(amazonConfig)
        val adsLog = AdsLog.instance
        val level = Level.FINE
        // The message is formatted only inside the enabled check, so nothing is built when logging
        // is off.
        if (adsLog.enabled) {
            val message = "${amazonProvider.tag} set initial config: $mediatorNetworkConfig"
            adsLog.logger.log(level, message)
        }
        val admobConfig = configImpl.adMobConfig
        val admobNetwork = AdNetwork.ADMOB
        val admobProvider = AdMobProvider(admobNetwork, admobConfig, providerDependencies)
        admobProvider.applyConfig(admobConfig)
        // A completable built over the AdMob network is subscribed straight away, with
        // AdMobInitObserver receiving its result through CallbackCompletableObserver. Config is applied to
        // the provider both before and after this subscription.
        val admobTask = CallableTask(admobNetwork, 2)
        val admobInit: Completable = CallableCompletable(admobTask, 0)
        val admobInitObserver = AdMobInitObserver(0)
        admobInit.subscribe(CallbackCompletableObserver(admobInitObserver))
        admobProvider.applyConfig(admobConfig)
        val unityConfig = configImpl.unityConfig
        val unityNetwork = AdNetwork.UNITY
        val unityProvider = UnityProvider(unityNetwork, unityConfig, providerDependencies)
        unityProvider.applyConfig(unityConfig)
        val bidMachineConfig = configImpl.bidMachineConfig
        val bidMachineNetwork = AdNetwork.BIDMACHINE
        val bidMachineProvider = BidMachineProvider(bidMachineNetwork, bidMachineConfig, providerDependencies)
        bidMachineProvider.applyConfig(bidMachineConfig)
        val inneractiveConfig = configImpl.inneractiveConfig
        val inneractiveNetwork = AdNetwork.INNERACTIVE
        val inneractiveProvider = InneractiveProvider(inneractiveNetwork, inneractiveConfig, providerDependencies)
        inneractiveProvider.applyConfig(inneractiveConfig)
        val ironSourceConfig = configImpl.ironSourceConfig
        val ironSourceNetwork = AdNetwork.IRONSOURCE
        val ironSourceProvider = IronSourceProvider(ironSourceNetwork, ironSourceConfig, providerDependencies)
        ironSourceProvider.applyConfig(ironSourceConfig)
        val inMobiConfig = configImpl.inMobiConfig
        val inMobiNetwork = AdNetwork.INMOBI
        val inMobiProvider = InMobiProvider(inMobiNetwork, inMobiConfig, providerDependencies)
        inMobiProvider.applyConfig(inMobiConfig)
        val pubnativeConfig = configImpl.pubnativeConfig
        val pubnativeNetwork = AdNetwork.PUBNATIVE
        val pubnativeProvider = PubnativeProvider(pubnativeNetwork, pubnativeConfig, providerDependencies)
        pubnativeProvider.applyConfig(pubnativeConfig)
        val gamConfig = configImpl.googleAdManagerConfig
        val gamNetwork = AdNetwork.GOOGLE_AD_MANAGER
        val gamProvider = GoogleAdManagerProvider(gamNetwork, gamConfig, providerDependencies)
        gamProvider.applyConfig(gamConfig)
        // One bid cache feeds the banner bid cache and both the interstitial and rewarded bid
        // loggers; one BidLogger goes into both full-screen bundles.
        val bidCache = BidCache()
        val bidLogger = BidLogger()
        val appState = dependencies.appState
        val appStateFlow = appState.state
        // App state changes pass through Flows.distinct and a FlowMapper before StateCollector
        // receives them together with this manager. The collection runs in Scopes.adsScope, a
        // scope this object does not own.
        val distinctStates = Flows.distinct(ReadOnlyStateWrapper(appStateFlow))
        val mappedStates = FlowMapper(distinctStates, 2)
        Flows.launch(Flows.combineAction(StateCollector(this, null), mappedStates), Scopes.appScope)

        // Banner section: it reads the common info and the price ceiling back from fields set
        // above, so it must stay after them.
        val bannerCommonInfo = (analytics as AdsAnalyticsControllerImpl).commonInfoProvider
        val bannerPriceCeiling = this.stateHolder as PriceCeiling
        val bannerConfig = configImpl.bannerConfig
        val applicationTracker = dependencies.applicationTracker
        val stability = dependencies.stability
        val bannerPostBidConfig = bannerConfig.postBidConfig
        val bannerInfo = InfoSource(bannerPostBidConfig)
        val bannerLog = BannerLog.instance
        val adsSettingsImpl = adsSettings as AdsSettingsImpl
        val bannerAdSettings = adsSettingsImpl.bannerSettings
        val bannerPostBidSettings = bannerPostBidConfig.settings
        // Each ad type gets its own PostBidManager, built from its post-bid settings, the app
        // state, its own ad settings and its own log.
        val bannerPostBidManager = PostBidManager(bannerPostBidSettings, appState, bannerAdSettings, bannerLog)
        val bannerEventLogger = BannerEventLogger(adsSettings, calendar, bannerCommonInfo, bannerInfo, sharedInfo)
        val bannerBidCache = BannerBidCache(bidCache, bannerEventLogger)
        val bannerResources = application.resources
        val bannerContext = appcontext.ContextSource(application, 3)
        val bannerSizeProvider = BannerSizeProvider(bannerConfig, bannerResources, bannerContext)
        val bannerTimer = BannerTimer(calendar)
        val bannerEvents = EventRelay()
        // `bannerEvents` is given to the provider before the controller exists and is attached to
        // the controller's load events once it is built. This links the two without either
        // constructor needing the other.
        val mediatorBannerProvider = MediatorBannerProvider(sharedInfo, adsSettings, calendar, bannerBidCache, mediatorManager, bannerEvents, applicationTracker)
        val bannerMediatorProvider = BannerMediatorProvider(bannerEventLogger, bannerSizeProvider, mediatorBannerProvider)
        val bannerRetryTimeouts = bannerConfig.retryTimeouts
        val bannerRetry = RetryStrategy(bannerRetryTimeouts, connectionManager, applicationTracker)
        val controllerParams = ControllerParams()
        controllerParams.bannerProvider = bannerMediatorProvider
        controllerParams.mediatorManager = mediatorManager
        controllerParams.amazonProvider = amazonProvider
        controllerParams.priceCeiling = bannerPriceCeiling
        val bannerPostBidResolver = PostBidProviderResolver(bannerPostBidConfig, controllerParams, bannerInfo)
        val bannerType = AdType.BANNER
        val bannerTypeTimer = AdTypeTimer(bannerType, calendar)
        // Provider order is the same in both lists, with the banner mediator first. The primary
        // post-bid times with the banner AdTypeTimer, while the fallback gets a separate
        // AppCalendar.
        val bannerProviders = listOf(bannerMediatorProvider, admobProvider, bidMachineProvider, inMobiProvider, pubnativeProvider, gamProvider, inneractiveProvider, unityProvider, ironSourceProvider)
        val bannerNetworksConfig = bannerConfig.networksConfig
        val bannerPostBid = NetworkPostBid(bannerTypeTimer, bannerProviders, bannerNetworksConfig)
        val bannerMetrics = BannerMetrics()
        val fallbackCalendar = AppCalendar()
        val fallbackProviders = listOf(bannerMediatorProvider, admobProvider, bidMachineProvider, inMobiProvider, pubnativeProvider, gamProvider, inneractiveProvider, unityProvider, ironSourceProvider)
        val fallbackPostBid = NetworkPostBid(fallbackCalendar, fallbackProviders, bannerNetworksConfig)
        val bannerPostBidController = BannerPostBidController(calendar, adsSettings, bannerConfig, bannerPostBidResolver, bannerPostBid, bannerBidCache, bannerSizeProvider, bannerTimer, bannerPostBidManager, bannerMetrics)
        val bannerFallbackController = BannerFallbackController(calendar, adsSettings, bannerConfig, fallbackPostBid, bannerBidCache, bannerSizeProvider, bannerPostBidManager)
        val bannerEnabled = bannerConfig.enabled
        val bannerEnabledState = EnabledState(bannerEnabled, bannerLog)
        // The DI object takes both post-bid paths, the bid cache, retry strategy, enabled state
        // and stability, and the controller is built from it alone.
        val bannerDi = BannerControllerDi(applicationTracker, bannerConfig, activityTracker, sessionTracker, connectionManager, bannerPostBidResolver, bannerPostBid, fallbackPostBid, bannerBidCache, bannerRetry, bannerEnabledState, stability, bannerSizeProvider, bannerPostBidController, bannerFallbackController, bannerTimer, bannerPostBidManager, bannerMetrics)
        val bannerController = BannerController(bannerDi)
        bannerEvents.attach(bannerController.loadEvents)
        adController = bannerController
        // A missing registry entry only skips registration. The controller is still kept in
        // `adController` and its impressions are still forwarded below.
        val bannerRegistry = registries[AdPlacement.BANNER] as ControllerRegistry?
        if (bannerRegistry != null) {
            bannerRegistry.register(bannerController)
        }

        // Interstitial section, following the banner pattern; it also reuses the close-button
        // watcher stored in `startedFlag`.
        val interstitialCommonInfo = (analytics as AdsAnalyticsControllerImpl).commonInfoProvider
        val interstitialPriceCeiling = this.stateHolder as PriceCeiling
        val closeButtonWatcher = startedFlag as CloseButtonWatcher
        val gameDataController = dependencies.gameDataController
        val configApi = dependencies.configApi
        val identification = dependencies.identification
        val interstitialPostBidConfig = interstitialConfig.postBidConfig
        val interstitialInfo = InfoSource(interstitialPostBidConfig)
        val interstitialPostBidSettings = interstitialPostBidConfig.settings
        val interstitialLog = InterstitialLog.instance
        val interstitialAdSettings = adsSettingsImpl.interstitialSettings
        val interstitialPostBidManager = PostBidManager(interstitialPostBidSettings, appState, interstitialAdSettings, interstitialLog)
        val interstitialEventLogger = InterstitialEventLogger(adsSettings, calendar, interstitialCommonInfo, interstitialInfo)
        val interstitialMediator = InterstitialMediatorProvider(connectionManager, activityTracker, sessionTracker, applicationTracker, interstitialEventLogger)
        val interstitialBundle = ParamBundle(0, 0)
        interstitialBundle.first = interstitialMediator
        interstitialBundle.second = mediatorManager
        interstitialBundle.third = amazonProvider
        interstitialBundle.fourth = interstitialPriceCeiling
        interstitialBundle.fifth = bidLogger
        // Post-bid resolution gets the bundle slots in order: mediator, mediator manager, Amazon
        // provider, price ceiling, bid logger.
        val interstitialPostBidResolver = InterstitialPostBidResolver(interstitialPostBidConfig, interstitialBundle, interstitialInfo)
        val interstitialType = AdType.INTERSTITIAL
        val interstitialTimer = AdTypeTimer(interstitialType, calendar)
        val admobInterstitial = AdMobInterstitialPostBid(admobProvider)
        val bidMachineInterstitial = BidMachinePostBid(bidMachineProvider, 1)
        val inneractiveInterstitial = InneractiveInterstitialPostBid(inneractiveProvider)
        val unityInterstitial = UnityPostBid(unityProvider, 1)
        val ironSourceInterstitial = IronSourcePostBid(ironSourceProvider, 1)
        val inMobiInterstitial = InMobiPostBid(inMobiProvider, 1)
        val pubnativeInterstitial = PubnativePostBid(pubnativeProvider, 1)
        val gamInterstitial = GamInterstitialPostBid(gamProvider)
        // Several adapters here take a trailing 1 where the rewarded list passes 2; that argument
        // is the only difference in how those adapters are built for the two ad types.
        val interstitialProviders = ProviderList(interstitialMediator, admobInterstitial, bidMachineInterstitial, inneractiveInterstitial, unityInterstitial, ironSourceInterstitial, inMobiInterstitial, pubnativeInterstitial, gamInterstitial)
        val interstitialNetworksConfig = interstitialConfig.networksConfig
        val interstitialPostBid = NetworkPostBid(interstitialType, interstitialTimer, interstitialProviders, interstitialNetworksConfig)
        val crossPromoHolder = CrossPromoHolder.instance
        val interstitialCrossPromo = crossPromoHolder.get() as CrossPromo
        val interstitialPromoProvider = PromoProvider(interstitialCrossPromo, calendar, sessionTracker)
        val promoInterstitialSource = PromoInterstitialSource(interstitialPromoProvider)
        val promoConfig = interstitialConfig.promoConfig
        val promoInterstitialController = PromoInterstitialController(promoConfig, promoInterstitialSource, sessionTracker, adsSettings)
        val connectionState = ConnectionInfo(connectionManager)
        val deviceInfo = DeviceInfo(application, identification, sessionTracker)
        val safetyChecker = SafetyChecker(deviceInfo)
        val safetyMonitor = SafetyMonitor(deviceInfo, connectionManager)
        val interstitialInfoTracker = InterstitialInfo(interstitialCommonInfo)
        // The safety controller combines device checks, a connection monitor and interstitial info
        // with the config API and identification.
        val safetyController = SafetyController(application, configApi, identification, connectionState, safetyChecker, safetyMonitor, interstitialInfoTracker)
        val interstitialEnabled = interstitialConfig.enabled
        val interstitialEnabledState = EnabledState(interstitialEnabled, interstitialLog)
        val interstitialLogState = AdLogState(interstitialLog, interstitialPostBidManager)
        val interstitialRetryTimeouts = interstitialConfig.retryTimeouts
        val interstitialRetry = RetryStrategy(interstitialRetryTimeouts, connectionManager, applicationTracker)
        val interstitialBidLogger = InterstitialBidLogger(bidCache, interstitialEventLogger)
        val interstitialTag = AdTypeTag(0)
        val gameDataConfig = interstitialConfig.gameDataConfig
        // Only interstitials get game-data and level limits, both reading the game data
        // controller; the level limiter also uses the session tracker.
        val gameDataLimiter = GameDataLimiter(gameDataConfig, gameDataController)
        val levelThreshold = interstitialConfig.levelThreshold
        val levelLimiter = LevelLimiter(levelThreshold, gameDataController, sessionTracker)
        // Besides the pieces every ad type gets, this DI receives the counter reset by close
        // events, the close-button watcher and both limiters.
        val interstitialDi = InterstitialControllerDi(interstitialEnabledState, interstitialLogState, interstitialRetry, interstitialConfig, interstitialPostBidResolver, interstitialPostBid, promoInterstitialController, interstitialBidLogger, counter, interstitialTag, calendar, applicationTracker, activityTracker, connectionManager, adsSettings, stability, gameDataLimiter,
                levelLimiter, safetyController, closeButtonWatcher, interstitialPostBidManager, mediatorManager)
        interstitialController = InterstitialController(interstitialDi)
        val interstitialRegistry = registries[AdPlacement.INTERSTITIAL] as ControllerRegistry?
        if (interstitialRegistry != null) {
            interstitialRegistry.register(interstitialController as InterstitialController)
        }

        // Rewarded section mirrors the interstitial one without the counter, limiters, safety
        // controller or close-button watcher. Its promo controller takes only the source.
        val rewardedCommonInfo = (analytics as AdsAnalyticsControllerImpl).commonInfoProvider
        val rewardedPriceCeiling = this.stateHolder as PriceCeiling
        val rewardedConfig = configImpl.rewardedConfig
        val rewardedPostBidConfig = rewardedConfig.postBidConfig
        val rewardedInfo = InfoSource(rewardedPostBidConfig)
        val rewardedPostBidSettings = rewardedPostBidConfig.settings
        val rewardedLog = RewardedLog.instance
        val rewardedAdSettings = adsSettingsImpl.rewardedSettings
        val rewardedPostBidManager = PostBidManager(rewardedPostBidSettings, appState, rewardedAdSettings, rewardedLog)
        val rewardedEventLogger = RewardedEventLogger(adsSettings, calendar, rewardedCommonInfo, rewardedInfo)
        val rewardedMediator = RewardedMediatorProvider(connectionManager, activityTracker, sessionTracker, applicationTracker, rewardedEventLogger)
        val rewardedBundle = ParamBundle(0, 0)
        rewardedBundle.first = rewardedMediator
        rewardedBundle.second = mediatorManager
        rewardedBundle.third = amazonProvider
        rewardedBundle.fourth = rewardedPriceCeiling
        rewardedBundle.fifth = bidLogger
        val rewardedPostBidResolver = RewardedPostBidResolver(rewardedPostBidConfig, rewardedBundle, rewardedInfo)
        val rewardedType = AdType.REWARDED
        val rewardedTimer = AdTypeTimer(rewardedType, calendar)
        val admobRewarded = AdMobRewardedPostBid(admobProvider)
        val bidMachineRewarded = BidMachinePostBid(bidMachineProvider, 2)
        val unityRewarded = UnityPostBid(unityProvider, 2)
        val ironSourceRewarded = IronSourcePostBid(ironSourceProvider, 2)
        val inMobiRewarded = InMobiPostBid(inMobiProvider, 2)
        val gamRewarded = GamRewardedPostBid(gamProvider)
        val inneractiveRewarded = InneractiveRewardedPostBid(inneractiveProvider)
        // This list has no Pubnative entry and puts Inneractive last, unlike the interstitial
        // list.
        val rewardedProviders = ProviderList(rewardedMediator, admobRewarded, bidMachineRewarded, unityRewarded, ironSourceRewarded, inMobiRewarded, gamRewarded, inneractiveRewarded)
        val rewardedNetworksConfig = rewardedConfig.networksConfig
        val rewardedPostBid = NetworkPostBid(rewardedType, rewardedTimer, rewardedProviders, rewardedNetworksConfig)
        val rewardedCrossPromo = crossPromoHolder.get() as CrossPromo
        val rewardedPromoProvider = PromoProvider(rewardedCrossPromo, calendar, sessionTracker)
        val promoRewardedSource = PromoRewardedSource(rewardedPromoProvider)
        val promoRewardedController = PromoRewardedController(promoRewardedSource)
        val rewardedEnabled = rewardedConfig.enabled
        val rewardedEnabledState = EnabledState(rewardedEnabled, rewardedLog)
        val rewardedLogState = AdLogState(rewardedLog, rewardedPostBidManager)
        val rewardedRetryTimeouts = rewardedConfig.retryTimeouts
        val rewardedRetry = RetryStrategy(rewardedRetryTimeouts, connectionManager, applicationTracker)
        val rewardedBidLogger = RewardedBidLogger(rewardedEventLogger, bidCache)
        val rewardedTag = AdTypeTag(1)
        val rewardedDi = RewardedControllerDi(rewardedEnabledState, rewardedLogState, rewardedRetry, rewardedConfig, rewardedPostBidResolver, rewardedPostBid, promoRewardedController, rewardedBidLogger, rewardedTag, connectionManager, calendar, activityTracker, applicationTracker, stability, adsSettings, rewardedPostBidManager, mediatorManager)
        rewardedController = RewardedController(rewardedDi)
        val rewardedRegistry = registries[AdPlacement.REWARDED] as ControllerRegistry?
        if (rewardedRegistry != null) {
            rewardedRegistry.register(rewardedController as RewardedController)
        }
        // The main promo controller needs the concrete CrossPromoImpl from the holder, and it is
        // created only when a PROMO_MAIN registry exists.
        val promoRegistry = registries[AdPlacement.PROMO_MAIN] as ControllerRegistry?
        if (promoRegistry != null) {
            val crossPromo = crossPromoHolder.get() as CrossPromoImpl
            promoRegistry.register(PromoMainController(crossPromo))
        }
        sessionInfo = ValueParser(activityTracker, sessionTracker)
        // A ConfigMapper built from the starting config transforms each update, which is then
        // moved to the main thread and handed to the ConfigApplier. The applier holds this manager
        // and every provider whose config can change. It is connected after the controllers exist,
        // so applied configs can reach them.
        val configStream = configSource.configs.observe()
        val configMapper = ConfigMapper(config, 4)
        val configFunction = rxfunctions.FunctionAdapter(8, configMapper)
        val mainStream: Observable<Any> = configStream.map(configFunction).observeOn(AndroidSchedulers.mainThread())
        val configApplier = ConfigApplier(this, mediatorManager, admobProvider, bidMachineProvider, inneractiveProvider, unityProvider, ironSourceProvider, inMobiProvider, pubnativeProvider, gamProvider)
        mainStream.subscribe(ConsumerLambda(13, configApplier))
        // Attaching the interstitial close watcher's events completes the counter-reset pipeline
        // set up at the start.
        interstitialEvents.attach((interstitialController as InterstitialController).closeWatcher.events())
        // Index order is banner, interstitial, rewarded. The relay's existing subscriptions are
        // cleared before the loop, so afterwards it forwards only these three streams.
        val impressionStreams = arrayOf<Observable<*>>(
            (adController as BannerController).impressions,
            (interstitialController as InterstitialController).impressions,
            (rewardedController as RewardedController).impressions
        )
        (impressionEvents.subscriptions as CompositeDisposable).clear()
        for (index in 0 until 3) {
            impressionEvents.forward(impressionStreams[index])
        }
    }

    /**
     * Calls [onLayout] on the nested rect holder for a layout change. In the rect-holder form
     * the last two values are a width and a height.
     */
    fun onLayout(left: Int, top: Int, right: Int, bottom: Int) {
        // Type 5 is the rect holder itself; any other form reaching here is the web view form,
        // whose `disposables` holds a type 5 holder.
        when (type) {
            // The third and fourth values are a width and a height, turned back into right and
            // bottom. For example, left 10, top 20, width 100, height 50 gives (10, 20, 110, 70).
            // The pixel rect goes in `sessionInfo` and its dp copy in `disposables`.
            5 -> {
                (sessionInfo as Rect).set(left, top, right + left, bottom + top)
                convertRect(sessionInfo as Rect, disposables as Rect)
                return
            }
            else -> {
                // Right and bottom become a size for the holder, which turns them back: (10, 20,
                // 110, 70) gives width 100 and height 50, and the holder stores (10, 20, 110, 70)
                // again.
                val rect = Rect(left, top, right, bottom)
                val width = rect.width()
                val height = rect.height()
                val rectHolder = disposables as AdsManager
                rectHolder.onLayout(left, top, width, height)
                // The holder keeps pixel/dp pairs. `stateHolder`/`startedFlag` and
                // `analytics`/`logger` both hold the absolute bounds;
                // `interstitialController`/`rewardedController` hold the size at the origin, e.g.
                // (0, 0, 100, 50).
                val holderRect = rectHolder.stateHolder as Rect
                val endX = left + width
                val endY = top + height
                holderRect.set(left, top, endX, endY)
                rectHolder.convertRect(rectHolder.stateHolder as Rect, rectHolder.startedFlag as Rect)
                (rectHolder.analytics as Rect).set(left, top, endX, endY)
                rectHolder.convertRect(rectHolder.analytics as Rect, rectHolder.logger as Rect)
                (rectHolder.interstitialController as Rect).set(0, 0, width, height)
                rectHolder.convertRect(rectHolder.interstitialController as Rect, rectHolder.rewardedController as Rect)
                // A new snapshot is published into the state object shared by `stateHolder` and
                // `startedFlag`, so readers of that state see the new bounds. The rects themselves
                // are changed in place.
                @Suppress("UNCHECKED_CAST")
        val state = this.stateHolder as MutableStateFlow<Any?>
                val snapshot = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.A_2(disposables as AdsManager)
                state.value = snapshot
                return
            }
        }
    }

    /**
     * Needs `adController` to be a Context, which holds for the forms built by the context
     * constructor. Each edge goes separately through Dimensions.pxToDp and is written into
     * `target`; `source` is left unchanged.
     */
    fun convertRect(source: Rect, target: Rect) {
        val left = source.left.toFloat()
        val context = adController as Context
        target.set(
            Dimensions.pxToDp(left, context),
            Dimensions.pxToDp(source.top.toFloat(), context),
            Dimensions.pxToDp(source.right.toFloat(), context),
            Dimensions.pxToDp(source.bottom.toFloat(), context)
        )
    }

    /**
     * The web view constructor never assigns `rewardedController`, so the cancel runs only when a
     * job was stored there. The listener removed is the one that constructor registered on the web
     * view.
     */
    override fun destroy() {
        val job = rewardedController as Job?
        if (job != null) {
            job.cancel(null)
        }
        (adController as View).removeOnLayoutChangeListener(analytics as View.OnLayoutChangeListener)
    }

    /**
     * Walks from the head along child links and attaches every node not yet attached; already
     * attached nodes are skipped, so repeated calls only attach nodes added since.
     */
    fun activateNodes() {
        var node = logger as ChainNode?
        while (node != null) {
            val attached = node.isAttached
            if (!attached) {
                if (attached) {
                    throw IllegalStateException("Check failed.")
                }
                // A node can be attached only once it has a coordinator; otherwise this throws.
                if (node.coordinator == null) {
                    throw IllegalStateException("Check failed.")
                }
                node.isAttached = true
                node.attach()
                // Invalidations deferred while the node was detached are sent now, with kind 1 for
                // an insert (flagged by `insertParent` or `updateNode`) and kind 0 for an update.
                // Both flags are then cleared, so each fires once.
                if (node.pendingInsert) {
                    NodeKinds.invalidate(node, 1)
                }
                if (node.pendingUpdate) {
                    NodeKinds.invalidate(node, 0)
                }
                node.pendingInsert = false
                node.pendingUpdate = false
            }
            node = node.child
        }
    }

    /**
     * Reads the head node's aggregateKindSet, which `applyDiff` updates as the OR of kind bits
     * while it walks up the chain.
     */
    fun aggregateMask(): Int {
        return (logger as ChainNode).aggregateKindSet
    }

    /**
     * `behavior` is compared by ordinal: 2 skips the cache and returns null, 3 accepts expired
     * settings, and any other value requires unexpired ones. Missing data and caught exceptions
     * are logged and give null.
     */
    fun loadCachedSettings(behavior: Int): Settings? {
        var result: Settings? = null
        var loaded: Settings? = null
        val error: Exception
        try {
            if (Ordinals.same(2, behavior)) {
                return result
            }
            // The cached JSON is read through the CachedSettingsIo in `logger` and parsed by the
            // ValueParser in `rewardedController`.
            val json = (logger as CachedSettingsIo).readCachedSettings()
            if (json == null) {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null)
                }
                return result
            }
            loaded = (rewardedController as ValueParser).parse(json)
            logSettings(json, "Loaded cached settings: ")
            val currentTimeMillis = System.currentTimeMillis()
            // Expiry compares the parsed expiresAt with the wall clock. For example, expiry
            // at 1,000 with now at 1,500 returns null unless `behavior` is 3.
            if (!Ordinals.same(3, behavior) && loaded.expiresAt < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null)
                }
                return result
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e)
            return result
        }
        try {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null)
            }
            return loaded
        } catch (e: Exception) {
            error = e
            result = loaded
        }
        Log.e("FirebaseCrashlytics", "Failed to get cached settings", error)
        return result
    }

    /**
     * The settings constructor seeds this reference with defaults from the time provider, so it
     * already holds a value before any load.
     */
    fun getSettings(): Settings? {
        return (stateHolder as AtomicReference<*>).get() as Settings?
    }

    /**
     * Branches on the BannerState ordinal. 0 hands control to the transition set in
     * `adController`, and 2 and 3 do nothing. Any other ordinal starts the animator set that
     * shrinks the list padding and the banner's top margin by the banner height.
     */
    fun show() {
        val ordinal = (startedFlag as BannerState).ordinal
        if (ordinal != 0) {
            if (ordinal != 2 && ordinal != 3) {
                (interstitialController as AnimatorSet).start()
            }
            return
        }
        (adController as androidx.transition.TransitionSet).addListener(androidx.transition.G_2(this))
    }

    /**
     * Ordinals 0 and 1 do nothing. Otherwise the parent ViewGroup and the transition set in
     * `adController` go to TransitionManager.beginDelayedTransition, and the banner's visibility is set to 0,
     * which is View.VISIBLE.
     */
    fun hide() {
        val ordinal = (startedFlag as BannerState).ordinal
        if (ordinal != 0 && ordinal != 1) {
            androidx.transition.TransitionManager.beginDelayedTransition(rewardedController as ViewGroup, adController as androidx.transition.TransitionSet)
            (analytics as View).visibility = View.VISIBLE
        }
    }

    /**
     * Diffs the element vectors with a Myers search and replays removals, insertions and
     * updates on the node chain, walking backwards from [tail].
     */
    fun applyDiff(before: ElementVector, beforeCount: Int, after: ElementVector, afterCount: Int, tail: ChainNode) {
        // Both indices start at the element counts and only decrease: the replay below walks both
        // lists from the end toward index 0.
        var oldIndex = beforeCount
        var newIndex = afterCount
        // The ChainDiffer is cached in `stateHolder` and repointed on later calls, so one instance
        // serves every diff of this chain.
        var existing = this.stateHolder as ChainDiffer?
        if (existing == null) {
            existing = ChainDiffer(this, tail, tail.aggregateKindSet, before, after)
            this.stateHolder = existing
        } else {
            existing.node = tail
            existing.aggregateKindSet = tail.aggregateKindSet
            existing.before = before
            existing.after = after
        }
        val differ: ChainDiffer = existing
        // The largest edit distance searched is half the combined length rounded up: 5 old and 3
        // new elements give 4.
        val max = (oldIndex + newIndex + 1) / 2
        // `diagonals` holds triples (position, position, length) and `ranges` holds quadruples
        // (old start, old end, new start, new end), hence capacities of 3 and 4 per step.
        val diagonals = IntStackBuffer(max * 3)
        val ranges = IntStackBuffer(max * 4)
        ranges.pushRange(0, oldIndex, 0, newIndex)
        // `forward` and `backward` are indexed by diagonal k plus center, so k can run from -max
        // to max; max 4 gives 9 slots with center 4.
        val size = max * 2 + 1
        val forward = IntArray(size)
        val backward = IntArray(size)
        val snake = IntArray(5)
        // Each popped range is split at its middle snake and the two remaining sub-ranges are
        // pushed back, until no range is left.
        while ((if (ranges.size != 0) 1 else 0) != 0) {
            // Values pop in reverse of pushRange's argument order.
            val newEnd = ranges.pop()
            val newStart = ranges.pop()
            val oldEnd = ranges.pop()
            val oldStart = ranges.pop()
            val oldLength = oldEnd - oldStart
            val newLength = newEnd - newStart
            // A range with one empty side has no matches, so its elements are left to the replay
            // as plain removals or insertions.
            if (oldLength >= 1 && newLength >= 1) {
                val maxD = (oldLength + newLength + 1) / 2
                val center = size / 2
                val start = center + 1
                // Seeding k = 1 lets the first step, with d = 0 and k = 0, read its start position
                // from index center + 1.
                forward[start] = oldStart
                backward[start] = oldEnd
                var d = 0
                search@ while (d < maxD) {
                    // With an odd length difference the two paths can meet only in the forward
                    // pass, and with an even one only in the backward pass, so each pass checks
                    // for overlap only in its own case.
                    val delta = oldLength - newLength
                    val deltaOdd = if (Math.abs(delta) % 2 == 1) 1 else 0
                    val minK = -d
                    var k = minK
                    while (true) {
                        if (k > d) {
                            val deltaEven = if (delta % 2 == 0) 1 else 0
                            var backK = minK
                            while (true) {
                                if (backK <= d) {
                                    val previous: Int
                                    var x: Int
                                    // Backward mirror of the forward choice. At k = -d it takes
                                    // the k + 1 path unchanged. Otherwise it prefers the k - 1
                                    // path when that has reached at least as far back, stepping x
                                    // down by one.
                                    if (backK != minK && (backK == d || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                                        previous = backward[backK - 1 + center]
                                        x = previous - 1
                                    } else {
                                        previous = backward[backK + 1 + center]
                                        x = previous
                                    }
                                    // Same diagonal relation measured from the range end: oldEnd
                                    // 5, newEnd 3, x 4 and backK 0 give y 2.
                                    var y = newEnd - (oldEnd - x - backK)
                                    val startY = if (d != 0 && x == previous) y + 1 else y
                                    // Extends backwards while the preceding pair matches.
                                    while (x > oldStart && y > newStart &&
                                        NodeChainUtils.action(differ.before.content[x - 1] as ChainElement, differ.after.content[y - 1] as ChainElement) != 0) {
                                        x--
                                        y--
                                    }
                                    backward[center + backK] = x
                                    if (deltaEven != 0) {
                                        val forwardK = delta - backK
                                        // Even-delta overlap: the forward path on diagonal delta -
                                        // backK from this round has reached at least x. That makes
                                        // this backward snake the middle snake, stored end-first
                                        // with flag 1.
                                        if (forwardK >= minK && forwardK <= d && forward[center + forwardK] >= x) {
                                            snake[0] = x
                                            snake[1] = y
                                            snake[2] = previous
                                            snake[3] = startY
                                            snake[4] = 1
                                            break
                                        }
                                    }
                                    backK += 2
                                    continue
                                }
                                // Neither pass met the other, so the search widens by one edit.
                                d++
                                continue@search
                            }
                            break
                        }
                        val previous: Int
                        var x: Int
                        // At k = -d the path must come from k + 1, an insertion that keeps x. At k
                        // = d, or when the k - 1 path reaches at least as far, it comes from k - 1
                        // and x advances by one, a removal.
                        if (k != minK && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                            previous = forward[k - 1 + center]
                            x = previous + 1
                        } else {
                            previous = forward[k + 1 + center]
                            x = previous
                        }
                        // k equals (x - oldStart) - (y - newStart), so y follows from x: oldStart
                        // 0, newStart 0, x 3 and k 1 give y 2.
                        var y = x - oldStart + newStart - k
                        // `startY` is y before the single step just taken, so the snake records
                        // where this step began.
                        val startY = if (d != 0 && x == previous) y - 1 else y
                        // Extends along the diagonal while NodeChainUtils.action returns nonzero
                        // for the two elements, treating that as a match.
                        while (x < oldEnd && y < newEnd &&
                            NodeChainUtils.action(differ.before.content[x] as ChainElement, differ.after.content[y] as ChainElement) != 0) {
                            x++
                            y++
                        }
                        forward[center + k] = x
                        val reverseK = delta - k
                        // Overlap test for odd deltas: the backward path on the mirrored diagonal
                        // delta - k must come from the previous round, between minK + 1 and d - 1,
                        // and must not lie past x. When it passes, this forward step is the middle
                        // snake.
                        if (deltaOdd == 0 || reverseK < minK + 1 || reverseK > d - 1 || backward[center + reverseK] > x) {
                            k += 2
                            continue
                        }
                        // Forward snake: start (previous, startY), end (x, y), flag 0.
                        snake[0] = previous
                        snake[1] = startY
                        snake[2] = x
                        snake[3] = y
                        snake[4] = 0
                        break
                    }
                    // A snake of positive diagonal size is recorded; the flanking ranges are
                    // pushed either way.
                    if (NodeKinds.diagonalSize(snake) > 0) {
                        val endY = snake[3]
                        var startY = snake[1]
                        val yLength = endY - startY
                        val endX = snake[2]
                        var startX = snake[0]
                        val xLength = endX - startX
                        // When the x and y spans differ, the snake contains one non-matching step.
                        // A forward snake skips it by moving the start one along the longer axis:
                        // start (2, 3) and end (5, 7) give y span 4, x span 3 and a diagonal from
                        // (2, 4).
                        if (yLength != xLength) {
                            if (snake[4] != 0) {
                                diagonals.pushDiagonal(startX, startY, NodeKinds.diagonalSize(snake))
                            } else if (yLength > xLength) {
                                startY++
                                diagonals.pushDiagonal(startX, startY, NodeKinds.diagonalSize(snake))
                            } else {
                                startX++
                                diagonals.pushDiagonal(startX, startY, NodeKinds.diagonalSize(snake))
                            }
                        } else {
                            // Equal spans mean a pure diagonal of length xLength from the snake
                            // start.
                            diagonals.pushDiagonal(startX, startY, xLength)
                        }
                    }
                    // The parts before and after the snake are searched next; pushing the later
                    // part second makes it pop first.
                    ranges.pushRange(oldStart, snake[0], newStart, snake[1])
                    ranges.pushRange(snake[2], oldEnd, snake[3], newEnd)
                    break
                }
            }
        }
        val count = diagonals.size
        // Each diagonal is a triple, so the size is checked to be a multiple of 3.
        if (count % 3 != 0) {
            throw IllegalStateException("Check failed.")
        }
        // Sorting is skipped when there is at most one triple; the arguments are the offsets of
        // the first and last triple.
        if (count > 3) {
            diagonals.sortDiagonals(0, count - 3)
        }
        // A zero-length entry at both counts is pushed last, so it pops first. Since the indices
        // already equal the counts, it removes and inserts nothing.
        diagonals.pushDiagonal(oldIndex, newIndex, 0)
        // `owner` is refreshed before the empty check on every pass, so it is always set when the
        // trailing removal loop uses it.
        lateinit var owner: AdsManager
        while (true) {
            val remaining = diagonals.size
            owner = differ.owner
            if (remaining == 0) {
                break
            }
            // Values pop in reverse of pushDiagonal's order: length, new position, old position.
            var length = diagonals.pop()
            val newPosition = diagonals.pop()
            val oldPosition = diagonals.pop()
            // Old entries above the end of the popped diagonal are unmatched. The cursor moves up
            // to the parent, which is then removed; removeNode returns its child, so the cursor
            // lands back below the gap.
            while (oldIndex > oldPosition + length) {
                oldIndex--
                val parent = differ.node.parent!!
                differ.node = parent
                androidx.fragment.app.x0_2.y(owner.startedFlag)
                differ.node = removeNode(differ.node)
            }
            // New entries above the end of the popped diagonal are inserted through the differ,
            // one at a time from the highest index down.
            while (newIndex > newPosition + length) {
                newIndex--
                differ.insert(newIndex)
            }
            // Each matched pair moves the cursor up one node. The test reads `length` before it is
            // lowered, so a length of 2 runs twice.
            while (true) {
                val next = length - 1
                if (length <= 0) {
                    break
                }
                oldIndex--
                newIndex--
                val parent = differ.node.parent!!
                differ.node = parent
                val previousElement = differ.before.content[oldIndex] as ChainElement
                val nextElement = differ.after.content[newIndex] as ChainElement
                // `!=` uses equals. An unequal pair goes through updateNode, which may swap in a
                // new node; an equal pair keeps the node as it is.
                if (previousElement != nextElement) {
                    val node = differ.node
                    differ.node = updateNode(previousElement, nextElement, node)
                    androidx.fragment.app.x0_2.y(owner.startedFlag)
                } else {
                    androidx.fragment.app.x0_2.y(owner.startedFlag)
                }
                // The aggregate grows as the walk rises: an aggregate of 0b0001 and a node kindSet
                // of 0b0100 give 0b0101, which is stored on that node.
                val aggregate = differ.aggregateKindSet
                val current = differ.node
                differ.aggregateKindSet = aggregate or current.kindSet
                current.aggregateKindSet = differ.aggregateKindSet
                length = next
            }
        }
        // Old elements left before the first match are removed and new ones inserted, finishing
        // both walks at index 0.
        while (oldIndex > 0) {
            oldIndex--
            val parent = differ.node.parent!!
            differ.node = parent
            androidx.fragment.app.x0_2.y(owner.startedFlag)
            differ.node = removeNode(differ.node)
        }
        while (newIndex > 0) {
            newIndex--
            differ.insert(newIndex)
        }
    }

    /**
     * The node form lists nodes from the head up to, but not including, the tail. Head A, then B,
     * then the tail gives "[A,B]"; a head equal to the tail gives "[]". Every other form uses the
     * default text.
     */
    override fun toString(): String {
        when (type) {
            0 -> {
                val builder = StringBuilder("[")
                var node = logger as ChainNode?
                if (node !== analytics as ChainNode?) {
                    while (node != null && node !== analytics as ChainNode?) {
                        builder.append(node.toString())
                        if (node.child === analytics as ChainNode?) {
                            builder.append("]")
                            break
                        }
                        builder.append(",")
                        node = node.child
                    }
                } else {
                    builder.append("]")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Stores the services in the shared fields and starts with `stateHolder` true and
     * `startedFlag` false. It then subscribes two pipelines at once: store changes combined with
     * mapped events, and a combination of six streams that each run a callback as items pass.
     */
    constructor(
        store: EventStoreImpl,
        events: EventsProvider,
        sender: BatchSenderImpl,
        sessionTracker: SessionTracker,
        configProvider: BatchConfigProvider,
        identification: IdentificationApi,
        logger: AppLogger
    ) {
        val schedulers = SchedulersImpl
        type = 3
        adController = store
        interstitialController = sender
        rewardedController = sessionTracker
        analytics = configProvider
        this.logger = logger
        sessionInfo = schedulers
        // Holds the subscription that `startBatch` creates.
        disposables = SerialDisposable()
        // While this stays true, `startBatch` completes its session step at once instead of
        // waiting for a session.
        stateHolder = AtomicBoolean(true)
        startedFlag = AtomicBoolean(false)
        val eventStream = events.events()
        val eventMapper = BatchFunctions.eventMapper
        val mapFunction = rxfunctions.FunctionAdapter(7, eventMapper)
        val mappedEvents = eventStream.map(mapFunction)
        val storeChanges = store.changes()
        val combiner = BatchCombiner.instance
        // Each store change is combined with mapped events through the shared BatchCombiner, and
        // the result goes to a BatchCallback bound to this manager.
        val combined: Observable<Any> = Observable.combineLatest(storeChanges, mappedEvents, BiFunctionAdapter(combiner, 0))
        val onCombined = BatchCallback(this, 2)
        val combinedConsumer = ConsumerLambda(29, onCombined)
        val noOpConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Throwable>()
        val noOpAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION
        combined.doOnNext(combinedConsumer).doOnError(noOpConsumer).doOnComplete(noOpAction).subscribe()
        val onIdentification = BatchCallback(this, 3)
        val identificationConsumer = BatchConsumer(0, onIdentification)
        val identificationChanges = identification.changes
        val identificationStream = identificationChanges.doOnNext(identificationConsumer).doOnError(noOpConsumer).doOnComplete(noOpAction)
        // The session tracker and config provider must be the concrete SessionTrackerImpl and
        // BatchConfigProviderImpl; the casts throw otherwise.
        val sessionStream = (rewardedController as SessionTrackerImpl).sessionFlow().asObservable()
        val onSession = BatchCallback(this, 4)
        val sessionConsumer = BatchConsumer(1, onSession)
        val sessionEvents = sessionStream.doOnNext(sessionConsumer).doOnError(noOpConsumer).doOnComplete(noOpAction)
        // One callback sees the raw session stream and a second sees the stream after
        // BatchFunctions.sessionFilter filters it.
        val sessionFilter = BatchFunctions.sessionFilter
        val sessionPredicate = sessionFilter
        val filteredSessions = sessionEvents.filter(sessionPredicate)
        val onFilteredSession = BatchCallback(this, 5)
        val filteredSessionConsumer = BatchConsumer(2, onFilteredSession)
        val filteredSessionStream = filteredSessions.doOnNext(filteredSessionConsumer).doOnError(noOpConsumer).doOnComplete(noOpAction)
        val storeUpdates = store.changes()
        val onStoreUpdate = BatchCallback(this, 6)
        val storeConsumer = BatchConsumer(3, onStoreUpdate)
        val storeStream = storeUpdates.doOnNext(storeConsumer).doOnError(noOpConsumer).doOnComplete(noOpAction)
        val onMappedEvent = BatchCallback(this, 7)
        val mappedEventConsumer = BatchConsumer(4, onMappedEvent)
        val mappedEventStream = mappedEvents.doOnNext(mappedEventConsumer).doOnError(noOpConsumer).doOnComplete(noOpAction)
        val settingsStream = (analytics as BatchConfigProviderImpl).settings.flow().asObservable()
        val onSettings = BatchCallback(this, 8)
        val settingsConsumer = BatchConsumer(5, onSettings)
        val settingsEvents = settingsStream.doOnNext(settingsConsumer).doOnError(noOpConsumer).doOnComplete(noOpAction)
        val configUpdates = (analytics as BatchConfigProviderImpl).updates.observe()
        val onConfigUpdate = BatchCallback(this, 0)
        val configConsumer = ConsumerLambda(27, onConfigUpdate)
        val configEvents = configUpdates.doOnNext(configConsumer).doOnError(noOpConsumer).doOnComplete(noOpAction)
        val zipper = BatchZipper.instance
        val zipTask = zipper
        // The latest values of the six streams are combined by BatchZipper. Each source runs its
        // own callback as items pass, and one more callback
        // runs for every combined result.
        val allChanges: Observable<Any> = Observable.combineLatest(identificationStream, filteredSessionStream, storeStream, mappedEventStream, settingsEvents, configEvents, zipTask)
        val onAnyChange = BatchCallback(this, 1)
        val changeConsumer = ConsumerLambda(28, onAnyChange)
        allChanges.doOnNext(changeConsumer).doOnError(noOpConsumer).doOnComplete(noOpAction).subscribe()
    }

    constructor(context: Context, type: Int) {
        this.type = type
        // With type 5 every field holds a fresh Rect, the pixel/dp pairs that `onLayout` and
        // `convertRect` fill. Any other type keeps the application context, a DefaultValue
        // instance and a StateRegistry.
        if (type != 5) {
            adController = context.applicationContext
            interstitialController = DefaultValue.instance
            rewardedController = null
            analytics = null
            logger = null
            sessionInfo = null
            disposables = null
            stateHolder = StateRegistry()
            startedFlag = null
        } else {
            val applicationContext = context.applicationContext
            adController = applicationContext
            interstitialController = Rect()
            rewardedController = Rect()
            analytics = Rect()
            logger = Rect()
            sessionInfo = Rect()
            disposables = Rect()
            stateHolder = Rect()
            startedFlag = Rect()
        }
    }

    constructor(parent: ViewGroup, recyclerView: RecyclerView, inputBox: InputBox, banner: View) {
        type = 7
        // The banner starts as EXITED and the connection as DISCONNECTED; `show` and `hide` branch
        // on the BannerState held here.
        startedFlag = BannerState.EXITED
        rewardedController = parent
        analytics = banner
        disposables = AtomicReference(ConnectionState.DISCONNECTED)
        // The status text and retry button are looked up inside the banner view, and clicks on the
        // button go to a RetryClickListener bound to this manager.
        logger = banner.findViewById<View>(2131363062) as TextView
        sessionInfo = banner.findViewById<View>(2131363061) as Button
        banner.findViewById<View>(2131363061)!!.setOnClickListener(RetryClickListener(this, 1))
        val transitionSet = androidx.transition.TransitionSet()
        transitionSet.setOrdering(androidx.transition.TransitionSet.ORDERING_TOGETHER)
        val slide = androidx.transition.Slide()
        slide.slideEdge = android.view.Gravity.TOP
        val propagation = androidx.transition.SidePropagation()
        propagation.setSide(android.view.Gravity.TOP)
        slide.setPropagation(propagation)
        transitionSet.addTransition(slide)
        val configuredSet = transitionSet.setInterpolator(DecelerateInterpolator())
        val duration = MessagingView.f
        // The same MessagingView duration is used for the transition and both animators, so all
        // three run for an equal time.
        configuredSet.setDuration(duration)
        adController = configuredSet.addListener(TransitionListener(this, recyclerView, banner, inputBox))
        val margins = IntArray(2)
        val layoutParams = banner.layoutParams as ViewGroup.MarginLayoutParams
        val set = AnimatorSet()
        interstitialController = set
        // Padding shrinks by the banner height: paddingTop 200 and height 60 animate from 200 to
        // 140. Heights are read here, so a banner not yet laid out has height 0 and nothing moves.
        val paddingAnimator = ValueAnimator.ofInt(recyclerView.paddingTop, recyclerView.paddingTop - banner.height)
        paddingAnimator.addUpdateListener(PaddingUpdater(recyclerView, paddingAnimator))
        paddingAnimator.duration = duration
        val topMargin = layoutParams.topMargin
        val hiddenMargin = topMargin - banner.height
        margins[0] = topMargin
        margins[1] = hiddenMargin
        val bannerLayoutParams = banner.layoutParams as ViewGroup.MarginLayoutParams
        // The margin animates from topMargin to topMargin minus the height, e.g. 0 to -60, moving
        // the banner up while the list padding shrinks.
        val marginAnimator = ValueAnimator.ofInt(*margins)
        marginAnimator.addUpdateListener(MarginUpdater(bannerLayoutParams, banner))
        marginAnimator.duration = duration
        set.playTogether(paddingAnimator, marginAnimator)
        (interstitialController as AnimatorSet).interpolator = AccelerateInterpolator()
        (interstitialController as AnimatorSet).addListener(AnimationListener(this, layoutParams, recyclerView, banner, inputBox))
    }

    constructor(webView: WebView, context: Context, scope: CoroutineScope) {
        type = 6
        adController = webView
        // The coroutine context for this form is the given scope plus the main dispatcher.
        interstitialController = scope.coroutineContext + Dispatchers.Main
        val layoutListener = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.z_2(this, 0)
        analytics = layoutListener
        // The listener is kept in `analytics` so `destroy` can remove this exact instance.
        webView.addOnLayoutChangeListener(layoutListener)
        // One visibility state, initially false, is shared by `logger` and `sessionInfo`.
        val visibleState = MutableStateFlow(false)
        logger = visibleState
        sessionInfo = visibleState
        // A type 5 holder stores the rect pairs. The published state starts from the holder's
        // zeroed rects, and `onLayout` refills the holder and republishes a snapshot.
        val rectHolder = AdsManager(context, 5)
        disposables = rectHolder
        val rectState = MutableStateFlow<Any?>(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.A_2(rectHolder))
        stateHolder = rectState
        startedFlag = rectState
    }

    constructor(layoutNode: TreeNode) {
        type = 0
        adController = layoutNode
        // The innermost coordinator is kept in both `interstitialController` and
        // `rewardedController`. Its tail node starts as both head and tail, so a new chain prints
        // as "[]".
        val coordinator = InnermostCoordinator(layoutNode)
        interstitialController = coordinator
        rewardedController = coordinator
        val tail = coordinator.tailNode
        analytics = tail
        logger = tail
    }

    constructor(
        context: Context,
        request: SettingsRequest,
        timeProvider: CurrentTimeProvider,
        parser: ValueParser,
        cacheIo: CachedSettingsIo,
        infoProvider: CommonInfoProvider,
        arbiter: CollectionArbiter
    ) {
        type = 4
        // `stateHolder` holds the current settings and `startedFlag` a TaskCompletionSource. The
        // last statement seeds the settings with defaults from the time provider, so `getSettings`
        // has a value before any load.
        stateHolder = AtomicReference<Any?>()
        startedFlag = AtomicReference(TaskCompletionSource<Any>())
        adController = context
        interstitialController = request
        analytics = timeProvider
        rewardedController = parser
        logger = cacheIo
        sessionInfo = infoProvider
        disposables = arbiter
        (stateHolder as AtomicReference<Any?>).set(CurrentTimeProvider.defaultSettings(timeProvider))
    }

    companion object {
        @JvmStatic
        fun startBatch(manager: AdsManager) {
            // getAndSet makes the start happen once: the first call flips the flag and proceeds,
            // while concurrent or later calls only log and return.
            if ((manager.startedFlag as AtomicBoolean).getAndSet(true)) {
                val log = manager.logger as AppLogger
                val level = Level.INFO
                if (log.isEnabled) {
                    log.logger.log(level, "[BATCH] Already started, skipped")
                }
            } else {
                val log = manager.logger as AppLogger
                val level = Level.INFO
                if (log.isEnabled) {
                    log.logger.log(level, "[BATCH] Starting")
                }
                val sources = arrayOfNulls<SingleSource<Any>>(3)
                val sessionSource: SingleSource<Any>
                // While `stateHolder` is true the session step completes at once with Unit.
                // Otherwise it waits 10 seconds at most for the first mapped session, counted on
                // the computation scheduler, and is wrapped in SingleOnErrorReturn
                // with BatchFunctions.sessionFallback.
                if ((manager.stateHolder as AtomicBoolean).get()) {
                    val unitValue = Unit
                    val just = io.reactivex.Single.just<Any>(unitValue)
                    val callback = BatchCallback(manager, 12)
                    val consumer = BatchConsumer(7, callback)
                    sessionSource = FlatMapSingle(just, consumer, 1)
                } else {
                    val sessions = (manager.rewardedController as SessionTrackerImpl).sessionFlow()
                    val sessionStream = FlowMapper(sessions, 7).filterNotNull().asObservable()
                    val firstSession = SingleFromObservable(sessionStream)
                    val callback = BatchCallback(manager, 13)
                    val consumer = BatchConsumer(8, callback)
                    val mapped = FlatMapSingle(firstSession, consumer, 1)
                    val unit = TimeUnit.SECONDS
                    val computation = Schedulers.computation()
                    ObjectHelper.requireNonNull(unit, "unit is null")
                    val timed = io.reactivex.Single.wrap(mapped).timeout(10, unit, computation)
                    val timeoutCallback = BatchCallback(manager, 14)
                    val timeoutConsumer = BatchConsumer(9, timeoutCallback)
                    val afterTimeout = FlatMapSingle(timed, timeoutConsumer, 1)
                    val sessionFallback = BatchFunctions.sessionFallback
                    val fallbackFunction = rxfunctions.FunctionAdapter(9, sessionFallback)
                    sessionSource = SingleOnErrorReturn(afterTimeout, fallbackFunction, 1)
                }
                // The three sources, in order, are session, store state and sender state; each
                // ends in SingleOnErrorReturn with its own fallback function.
                sources[0] = sessionSource
                val storeState = (manager.adController as EventStoreImpl).state() as EventStoreState
                val unit = TimeUnit.SECONDS
                val computation = Schedulers.computation()
                ObjectHelper.requireNonNull(unit, "unit is null")
                // The store step waits 10 seconds at most, on the computation scheduler, for the
                // store state's first value, then hands it to its callback.
                val storeSingle = io.reactivex.Single.wrap(SingleFromObservable(storeState.stream)).timeout(10, unit, computation)
                val storeCallback = BatchCallback(manager, 9)
                val storeConsumer = BatchConsumer(11, storeCallback)
                val mappedStore = FlatMapSingle(storeSingle, storeConsumer, 1)
                val storeFallback = BatchFunctions.storeFallback
                val storeFallbackFunction = rxfunctions.FunctionAdapter(11, storeFallback)
                sources[1] = SingleOnErrorReturn(mappedStore, storeFallbackFunction, 1)
                // The sender step takes the first client state that passes the filter callback.
                val subject = (manager.interstitialController as BatchSenderImpl).client.state.subject
                val filterCallback = BatchCallback(manager, 10)
                val predicate = filterCallback
                val filtered = subject.filter(predicate)
                val firstSent = SingleFromObservable(filtered)
                val senderCallback = BatchCallback(manager, 11)
                val senderConsumer = BatchConsumer(10, senderCallback)
                val mappedSender = FlatMapSingle(firstSent, senderConsumer, 1)
                val senderFallback = BatchFunctions.senderFallback
                val senderFallbackFunction = rxfunctions.FunctionAdapter(10, senderFallback)
                sources[2] = SingleOnErrorReturn(mappedSender, senderFallbackFunction, 1)
                val singles = listOf(*sources)
                // The three sources are merged and subscribed on the io scheduler. The result is
                // wrapped in SingleOnErrorReturn with the result callback, BatchFinally runs when it
                // ends either way, and a final callback runs at the end.
                @Suppress("UNCHECKED_CAST")
                val merged = io.reactivex.Single.zip(singles as Iterable<SingleSource<Any>>) { it.toList() }
                val io = Schedulers.io()
                val subscribed = merged.subscribeOn(io)
                val resultCallback = BatchCallback(manager, 15)
                val resultFunction = rxfunctions.FunctionAdapter(8, resultCallback)
                val resultHandler = SingleOnErrorReturn(subscribed, resultFunction, 0)
                val finallyAction = BatchFinally(manager, 0)
                val completion = resultHandler.doFinally(finallyAction)
                val doneCallback = BatchCallback(manager, 16)
                val doneConsumer = BatchConsumer(6, doneCallback)
                // The handle goes into the SerialDisposable created by the batch constructor.
                val handle = FlatMapSingle(completion, doneConsumer, 1).subscribe()
                (manager.disposables as SerialDisposable).set(handle)
            }
        }

        @JvmStatic
        fun insertParent(element: ChainElement, child: ChainNode): ChainNode {
            val node: ChainNode
            if (element is ElementWithNode) {
                node = element.create()
                // Kind bits come from the interfaces the created node implements: 1 always, plus 2
                // for MeasuringNode (giving 3), then 4 for drawing up to 0x4000 for rotary input.
                // A drawing focus target gives 1 | 4 | 0x400 = 0x405.
                var kinds: Int
                if (node is MeasuringNode) {
                    kinds = 3
                } else {
                    kinds = 1
                }
                if (node is DrawingNode) {
                    kinds = kinds or 4
                }
                if (node is SemanticsProvidingNode) {
                    kinds = kinds or 8
                }
                if (node is PointerInputNode) {
                    kinds = kinds or 0x10
                }
                if (node is LocalProvidingNode) {
                    kinds = kinds or 0x20
                }
                if (node is ParentDataNode) {
                    kinds = kinds or 0x40
                }
                if (node is PlacementAwareNode) {
                    kinds = kinds or 0x80
                }
                if (node is PositionAwareNode) {
                    kinds = kinds or 0x100
                }
                if (node is IntermediateLayoutNode) {
                    kinds = kinds or 0x200
                }
                if (node is FocusTarget) {
                    kinds = kinds or 0x400
                }
                if (node is FocusPropsNode) {
                    kinds = kinds or 0x800
                }
                if (node is FocusEventNode) {
                    kinds = kinds or 0x1000
                }
                if (node is KeyInputNode) {
                    kinds = kinds or 0x2000
                }
                node.kindSet = if (node is RotaryInputNode) kinds or 0x4000 else kinds
            } else {
                // Elements without their own node are wrapped in a CompatNode whose kinds come
                // from the element; it starts initialized with an empty read-key set.
                val compatNode = CompatNode()
                compatNode.kindSet = NodeKinds.kindSetOf(element)
                compatNode.element = element
                compatNode.initialized = true
                compatNode.readKeys = HashSet()
                node = compatNode
            }
            // Only detached nodes can be linked in; `pendingInsert` defers the insert invalidation
            // until `activateNodes` attaches the node.
            if (node.isAttached) {
                throw IllegalStateException("Check failed.")
            }
            node.pendingInsert = true
            // The new node is spliced between `child` and its former parent: with P -> C,
            // inserting N gives P -> N -> C, and N is returned.
            val parent = child.parent
            if (parent != null) {
                parent.child = node
                node.parent = parent
            }
            child.parent = node
            node.child = child
            return node
        }

        @JvmStatic
        fun removeNode(node: ChainNode): ChainNode {
            // An attached node is invalidated with kind 2 and detached before it is unlinked.
            if (node.isAttached) {
                NodeKinds.invalidate(node, 2)
                node.detach()
            }
            // The node's neighbours are joined to each other and its own links cleared. The child
            // is returned and must exist, since the !! throws when the node has none.
            val child = node.child
            val parent = node.parent
            if (child != null) {
                child.parent = parent
                node.child = null
            }
            if (parent != null) {
                parent.child = child
                node.parent = null
            }
            return child!!
        }

        @JvmStatic
        fun logSettings(json: JSONObject, message: String) {
            // The full text is built before the loggability check, so it is built even when debug
            // logging is off.
            val text = com.ironsource.adapters.ironsource.a_2.l(message).append(json.toString()).toString()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", text, null)
            }
        }

        @JvmStatic
        fun updateNode(previous: ChainElement, next: ChainElement, node: ChainNode): ChainNode {
            // When both elements provide nodes, `next.update` decides the outcome: a different
            // returned node replaces the old one, and the same node is kept otherwise.
            if (previous is ElementWithNode && next is ElementWithNode) {
                val updated = next.update(node)
                // A replacement must be detached and gets `pendingInsert`. It takes the old node's
                // place between its parent and child and inherits its coordinator; the old node is
                // invalidated with kind 2 and detached if it was attached.
                if (updated !== node) {
                    if (updated.isAttached) {
                        throw IllegalStateException("Check failed.")
                    }
                    updated.pendingInsert = true
                    if (node.isAttached) {
                        NodeKinds.invalidate(node, 2)
                        node.detach()
                    }
                    val parent = node.parent
                    if (parent != null) {
                        updated.parent = parent
                        parent.child = updated
                        node.parent = null
                    }
                    val child = node.child
                    if (child != null) {
                        updated.child = child
                        child.parent = updated
                        node.child = null
                    }
                    updated.coordinator = node.coordinator
                    return updated
                }
                // Only when `next` asks for auto invalidation, a kept node is invalidated now with
                // kind 0 if attached, or marked `pendingUpdate` for `activateNodes` if not.
                if (next.autoInvalidate()) {
                    if (updated.isAttached) {
                        NodeKinds.invalidate(updated, 0)
                    } else {
                        updated.pendingUpdate = true
                    }
                }
                return updated
            }
            // Any other pairing needs a CompatNode, including a node-providing element replaced by
            // one that does not provide a node; other node types throw.
            if (node !is CompatNode) {
                throw IllegalStateException("Unknown Modifier.Node type")
            }
            val compatNode = node
            // A compat node is released before its element is swapped and its kinds recomputed,
            // then initialized again if it is still attached.
            if (compatNode.isAttached) {
                compatNode.release()
            }
            compatNode.element = next
            compatNode.kindSet = NodeKinds.kindSetOf(next)
            if (compatNode.isAttached) {
                compatNode.initialize(false)
            }
            if (node.isAttached) {
                NodeKinds.invalidate(node, 0)
            } else {
                node.pendingUpdate = true
            }
            return node
        }
    }
}
