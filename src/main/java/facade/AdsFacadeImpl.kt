package facade

import adlog.IronSourceLoggers
import ads2.AdsManager
import adsconfig.ConfigSource
import adsettings.AdsSettingsImpl
import adsmodule.AdsDependencies
import android.app.Application
import android.os.Handler
import android.os.Looper
import app.ads.CallbackAdapter
import app.ads.config.AdsConfigImpl
import app.ads.config.ConfigHolder
import app.ads.config.ConfigLoadTask
import app.ads.config.SwitchingCallback
import app.anr.AnrEvent
import app.anr.AnrWatchdog
import app.emitter.EventEmitterImpl
import app.mediation.MediationConfigMapper
import app.network.ConnectionManager
import banner.BannerController
import com.applovin.sdk.AppLovinSdk
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.unity.AdsPlugin
import gamelimits.GameData
import interstitial.InterstitialController
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import max.MaxMediation
import registry.ModuleRegistry
import registry.ServiceRegistry
import rewarded.RewardedController
import time.AppCalendar
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfig
import remoteconfig.RemoteInput
import scope.Scopes
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level

/**
 * The ads module behind the plug-in. The first subscription to [initCompletable] starts init on
 * the main thread: the ads config comes from the SDK config's "ads" section (the one stored, then
 * each that the config server sends), mapped by MediationConfigMapper (its defaults where there is
 * none), through ConfigLoadTask into [configHolder]; the first starts AppLovin MAX's init when it
 * is the mediator, then [adsManagerComponent], the ads manager with the banner, interstitial and
 * rewarded controllers. Until then the plug-in's calls that need a controller do nothing.
 */
class AdsFacadeImpl(val application: Application) : AdsFacade, GameData {

    /**
     * 0 NOT_INITIALIZED, 1 INIT_DISABLED, 2 INITIALIZED, 3 INIT_FAILED; each change is logged.
     */
    private var state: Any by CallbackAdapter(0)

    val settings = AdsSettingsImpl(application)

    lateinit var adsManagerComponent: AdsManager
        private set

    private val mainHandler = Handler(Looper.getMainLooper())
    private val initStarted = AtomicBoolean(false)
    private val initResult = CompletableSubject.create()

    /**
     * Hands each ads config that the config flow gives to [onConfig], on the main thread.
     */
    val configHolder = ConfigHolder().apply {
        listeners.add(ConfigHolder.Listener { config -> mainHandler.post { onConfig(config as AdsConfigImpl) } })
    }

    /**
     * The ads config in effect, null before the first.
     */
    var config: AdsConfigImpl? = null
        private set

    /**
     * Completes once init has finished, enabled or disabled by the config; fails if it failed.
     */
    val initCompletable: Completable = Completable.defer {
        if (initStarted.compareAndSet(false, true)) {
            mainHandler.post { init() }
        }
        initResult
    }

    // What the game reports, read by the rules that limit ads by it (the ads manager gets this
    // facade as its game data controller).

    @Volatile
    override var levelAttempt: Int = 0
        private set

    @Volatile
    override var appScreen: String? = null
        private set

    @Volatile
    override var lastUserActionTimestamp: Long = 0L
        private set

    val userActionCount = AtomicInteger()

    fun initState(): Int = state as Int

    private fun init() {
        if (initState() != NOT_INITIALIZED) {
            return
        }
        try {
            recordCrashes()
            recordAnrs()
            val source = ModuleRegistry.sdkConfig.createMappedFlow(app.session.ConfigMapper(::mapConfig))
            Scopes.sessionScope.launch { ConfigLoadTask(source, configHolder).run() }
        } catch (e: Exception) {
            fail(e)
        }
    }

    /**
     * The first config starts the ads, or leaves them disabled; a later one that differs goes to a
     * new ads manager built with it (once ads are on), whose controllers take the game's toggles
     * from the one before, which stops.
     */
    private fun onConfig(config: AdsConfigImpl) {
        if (config == this.config || initState() == INIT_FAILED) {
            return
        }
        this.config = config
        try {
            if (!config.isEnabled && initState() == NOT_INITIALIZED) {
                state = INIT_DISABLED
                initResult.onComplete()
            } else if (config.isEnabled || initState() == INITIALIZED) {
                start(config)
            }
        } catch (e: Exception) {
            fail(e)
        }
    }

    /**
     * Builds the ads manager with [config], after AppLovin MAX's init when it is the mediator; a
     * config that comes during that init is the one built with.
     */
    private fun start(config: AdsConfigImpl) {
        if (config.mediatorNetwork != AdNetwork.APPLOVIN_MAX || MaxMediation.state == MaxMediation.INITIALIZED) {
            build(config)
        } else if (MaxMediation.state == MaxMediation.NOT_STARTED) {
            MaxMediation.state = MaxMediation.INITIALIZING
            AppLovinSdk.getInstance(application).initializeSdk {
                MaxMediation.state = MaxMediation.INITIALIZED
                build(this.config!!)
            }
        }
    }

    private fun build(config: AdsConfigImpl) {
        try {
            val services = ServiceRegistry.instance.get() as ServiceRegistry
            val dependencies = AdsDependencies(
                application = application,
                settings = settings,
                calendar = AppCalendar(),
                sessionTracker = services.sessionTracker(),
                activityTracker = services.activityTracker,
                appState = services.appStateTracker,
                gameDataController = this,
                analytics = null,
                abTestApi = null,
                connectionManager = ConnectionManager.FACTORY.get(application),
                applicationTracker = services.appStateTracker,
                stability = null,
                configApi = null,
                identification = null
            )
            val previous = if (::adsManagerComponent.isInitialized) adsManagerComponent else null
            adsManagerComponent = AdsManager(dependencies, ConfigSource(config), config, LinkedHashMap())
            state = INITIALIZED
            if (previous != null) {
                carryToggle((previous.bannerController as BannerController).enableToggle, (adsManagerComponent.bannerController as BannerController).enableToggle)
                carryToggle((previous.interstitialController as InterstitialController).enableToggle, (adsManagerComponent.interstitialController as InterstitialController).enableToggle)
                carryToggle((previous.rewardedController as RewardedController).enableToggle, (adsManagerComponent.rewardedController as RewardedController).enableToggle)
                // The game's interstitial and rewarded state streams follow the new controllers.
                synchronized(AdsPlugin.interstitialLock) {
                    AdsPlugin.interstitialSubscription?.let { it.dispose(); AdsPlugin.subscribeInterstitialCallback() }
                }
                synchronized(AdsPlugin.rewardedLock) {
                    AdsPlugin.rewardedSubscription?.let { it.dispose(); AdsPlugin.subscribeRewardedCallback() }
                }
            } else if (settings.preferences.getBoolean("disable_ads_purchased").get()) {
                // The game's own statement that ads were removed holds across restarts.
                (adsManagerComponent.bannerController as BannerController).enableToggle.setEnabled(false)
                (adsManagerComponent.interstitialController as InterstitialController).enableToggle.setEnabled(false)
                (adsManagerComponent.rewardedController as RewardedController).enableToggle.setEnabled(false)
            }
            initResult.onComplete()
        } catch (e: Exception) {
            fail(e)
        }
    }

    /**
     * The new controller takes the game's toggle of the old one, which is switched off.
     */
    private fun carryToggle(old: adsutils.EnabledState, new: adsutils.EnabledState) {
        new.setEnabled(old.locallyEnabled.get())
        old.setEnabled(false)
    }

    private fun fail(e: Exception) {
        val log = IronSourceLoggers.adsManager
        if (log.isEnabled) {
            log.logger.log(Level.SEVERE, "Ads init failed", e)
        }
        // Once init has completed, a later config's failure is only logged: the ads built before
        // keep working.
        if (initResult.hasComplete()) {
            return
        }
        state = INIT_FAILED
        initResult.onError(e)
    }

    /**
     * A crash of any thread is stored with its time before the handler that was set before runs.
     */
    private fun recordCrashes() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            settings.adSettings.lastCrashTimestamp = System.currentTimeMillis()
            previous?.uncaughtException(thread, error)
        }
    }

    /**
     * An ANR that the watchdog detects is logged and emitted (SwitchingCallback kind 13), and its
     * time stored.
     */
    private fun recordAnrs() {
        val anrs = EventEmitterImpl()
        anrs.events.ofType(AnrEvent::class.java).subscribe { settings.adSettings.lastAnrTimestamp = it.timestamp }
        AnrWatchdog(SwitchingCallback(anrs, 13)).start()
    }

    fun showBanner(placement: String, position: Int, verticalOffsetPx: Int) {
        if (isInitialized(initState())) {
            (adsManagerComponent.bannerController as BannerController).showBanner(placement, position, verticalOffsetPx)
        }
    }

    override fun trackUserAction() {
        lastUserActionTimestamp = System.currentTimeMillis()
        userActionCount.incrementAndGet()
    }

    override fun setAppScreen(screenName: String?) {
        appScreen = screenName
    }

    override fun setLevelAttempt(levelAttempt: Int) {
        this.levelAttempt = levelAttempt
    }

    /**
     * Seconds since the last crash that was stored, or -1 when none was.
     */
    override fun getLastCrashTimeInterval(): Long = secondsSince(settings.adSettings.lastCrashTimestamp)

    /**
     * Seconds since the last ANR that was stored, or -1 when none was.
     */
    override fun getLastAnrTimeInterval(): Long = secondsSince(settings.adSettings.lastAnrTimestamp)

    private fun secondsSince(timestamp: Long): Long =
        if (timestamp == 0L) -1L else TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - timestamp)

    /**
     * Hands out the one facade, made on first use for the application that ModuleRegistry keeps.
     */
    class InstanceHolder {
        private val facade by lazy { AdsFacadeImpl(ModuleRegistry.context.applicationContext as Application) }

        fun getInstance(): Any = facade
    }

    companion object {
        const val NOT_INITIALIZED = 0
        const val INIT_DISABLED = 1
        const val INITIALIZED = 2
        const val INIT_FAILED = 3

        @JvmField
        val instanceHolder = InstanceHolder()

        @JvmStatic
        fun isInitialized(state: Int): Boolean = state == INITIALIZED

        private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

        /**
         * The ads config from the SDK config's "ads" section (snake_case names of RemoteConfig's
         * fields), MediationConfigMapper's defaults where it has none.
         */
        @JvmStatic
        fun mapConfig(sdkConfig: ads.AdsConfig?): AdsConfigImpl =
            MediationConfigMapper().map(RemoteInput(sdkConfig?.ads?.let { gson.fromJson(it, RemoteConfig::class.java) }))
    }
}
