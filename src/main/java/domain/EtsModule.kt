package domain

import ab.distributor.AbAutoDistributor
import abtest.AbTestApi
import analytics.AnalyticsEvent
import app.network.ConnectionManager
import autoconfig.AutoConfigSource
import android.content.Context
import app.analytics.AdapterRouterHolder
import app.analytics.EtsTrackerModule
import app.screenshot.ScreenshotObserver
import app.screenshot.ScreenshotSink
import config.ConfigManager
import config.ConfigSource
import events.Event
import events.EventChannel
import events.tracker.EventProcessor
import events.tracker.EventTracker
import eventsapi.ServerEventsRepository
import eventsloader.ServerEventsController
import identification.Identification
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import prefs.SdkPrefs
import registry.ModuleRegistry
import registry.ServiceRegistry
import scope.AnalyticsScope
import sending.EventSender
import sending.EventsApi
import sending.IdentityProvider
import startup.StartupManager
import time.Clock

/**
 * The analytics' parts, made once for the process: the config (asked for at the start and at
 * each new session), the user's settings, the events database, the tracker that registers events,
 * the processors that send immediate events and remove outdated ones, and the batches that send
 * the rest every sendInterval seconds; the A/B groups, which each session's auto-config gives to
 * the keys that have none; the server-side events, loaded at each session start; and the
 * screenshots taken while the app is in front, each sent as ad_screenshot_taken.
 */
class EtsModule(private val context: Context) {

    val logger = EtsTrackerModule.INSTANCE

    private val identification = Identification.instance.get()

    private val serverUrl = context.getString(com.lorrafen.template.R.string.ets_server_url)

    val configSource = ConfigSource(context, serverUrl, identification.bundle, logger)

    val config = ConfigManager(configSource)

    val sdkPrefs = SdkPrefs(context)

    val repository = EventRepository(
        context,
        EventSender(IdentityProvider(identification), EventsApi(serverUrl), identification.bundle),
        logger,
    )

    private val processors = ArrayList<EventProcessor>()

    val tracker = EventTracker(config, sdkPrefs, repository, processors, logger)

    val abTestApi = AbTestApi(context)

    private val services = ServiceRegistry.instance.get() as ServiceRegistry

    private val sessionTracker = services.sessionTracker

    private val abDistributor = AbAutoDistributor(
        sessionTracker,
        abTestApi,
        AutoConfigSource(serverUrl, identification.bundle),
        Clock(),
        ConnectionManager.FACTORY.get(context),
    )

    /**
     * Hands the events sent to it to the tracker.
     */
    val eventSink = EventChannel().also { it.listeners.add { event, _ -> track(event) } }

    val serverEvents = ServerEventsController(
        StartupManager(identification),
        sessionTracker,
        ServerEventsRepository(context, serverUrl, identification.bundle),
        configSource,
        AdapterRouterHolder(eventSink),
    )

    val screenshots = ScreenshotObserver(services.appStateTracker, context.contentResolver, ScreenshotSink(eventSink))


    init {
        processors.add(EventProcessor(config, tracker, repository, logger))
        processors.add(EventProcessor(config, sessionTracker, repository, sdkPrefs, logger))
        config.observeEnabled().subscribe { repository.sendingEnabled.set(it) }
        configSource.observeConfig()
            .switchMap { current ->
                if (current.enabled) {
                    Observable.interval(current.sendInterval, current.sendInterval, TimeUnit.SECONDS, Schedulers.io())
                        .map { current.batchSize }
                } else {
                    Observable.empty()
                }
            }
            .subscribe { batchSize ->
                try {
                    repository.sendBatch(batchSize)
                } catch (e: Exception) {
                    if (logger.isEnabled) {
                        logger.logger.log(Level.SEVERE, "[BATCH] Sending error: ${e.message}")
                    }
                }
            }
        Schedulers.io().scheduleDirect { configSource.load() }
        sessionTracker.sessionFlow()
            .onEach { configSource.load() }
            .launchIn(AnalyticsScope)
    }

    /**
     * Hands a built event to the tracker; the config names the events that are sent at once.
     */
    fun track(event: Event) {
        val built = event as AnalyticsEvent
        val immediate = built.name in config.config().immediateEvents
        tracker.eventsGatewayStorage.onNext(EtsEvent(built.name, built.data, immediate, System.currentTimeMillis()))
    }

    companion object {
        private var made: EtsModule? = null

        /**
         * The one module, made on first use from the context that ModuleRegistry keeps (again only
         * when that context is another application, as in tests that start the app anew).
         */
        @JvmStatic
        @Synchronized
        fun get(): EtsModule = made?.takeIf { it.context === ModuleRegistry.context }
            ?: EtsModule(ModuleRegistry.context).also { made = it }
    }
}
