/*
 * Builds and wires the consent subsystem inside one constructor. It migrates and loads settings,
 * builds the consent managers around one shared ConsentStore, and wraps them into modules for the
 * facade, controller and initializer. The public fields expose the controller, reporters, resource
 * provider, event source, dependency holder and initializer. The AdController2 block then
 * subscribes to state streams from consentDelegate, consentController and consentState, running
 * its callbacks on the computation scheduler. Order matters: migration precedes every settings
 * read, and each manager exists before the modules and subscriptions that receive it.
 */
package app.consent5

import activity.ActivityTracker
import domain.EtsModule as AnalyticsRouter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.state.AppStateCollector as ApplicationTracker
import applies.AppliesNetworkContext
import applies.AppliesProvider
import broadcast.BroadcastObservable
import callbacks.ConsumerFunction
import com.lorrafen.consent2.sync.dto.SyncRequestSerializer
import com.google.gson.GsonBuilder
import combine.CombinerFunction
import app.consent3.ConsentManager
import app.consent3.ConsentManager2
import R.AdController2
import core.ConsentModule
import app.device.info.DeviceInfo2
import facade.ConsentFacade
import serverevents.ThrowableFallbackMapper
import consent.gdpr.ConsentCombiner
import consent.gdpr.ConsentPredicate
import consent.gdpr.ConsentStatus
import gdpr.ControllerCallback
import consent.gdpr.GdprConsentManager
import gdpr.MapperFunction
import identification.Identification
import consent.ccpa.ConsentInterceptor
import java.util.logging.Level
import logging.LogConfig as ConsentLog
import migration.SettingsMigration
import modules.ConsentGroup
import modules.ModuleSet
import app.network.ConnectionManager
import notifier.ConsentNotifier
import analytics.consent.AnalyticsListLoader
import persistence.ConsentPersistence
import phases.ModuleRegistry
import consent.agap.ConsentModule as ConsentProcessor
import remote.ConsentApi
import remote.ConsentInitializer
import reporting.ApplicationStore
import request.SyncRequest
import app.text.ResourceProvider
import app.session2.SessionTracker
import settings.SettingsRepository
import app.signals.SignalWriter
import consent.eprivacy.ConsentManager as ConsentStateManager
import consent.eprivacy.ConsentType
import store.ConsentStore
import partners.TimeConfig
import partners.DefaultTimeConfigurator as TimeConfigurator
import consent.easy.SettingsValidator
import vendorlist.VendorListManager
import vendorlist.VendorListSourceImpl
import vendorlist.VendorListStateFactory

/**
 * deviceInfo may be null; it is only forwarded to ConsentInitializer.
 */
class ConsentComponent(
    context: Context,
    consent: ConsentManager,
    connectionManager: ConnectionManager,
    identification: Identification,
    applicationTracker: ApplicationTracker,
    activityTracker: ActivityTracker,
    sessionTracker: SessionTracker,
    deviceInfo: DeviceInfo2?
) {
    /**
     * Built from most of the managers created in init, and later handed to ConsentInitializer, so
     * it must be assigned before consentSync.
     */
    @JvmField val consentController: ConsentManager2
    @JvmField val applicationReporter: ApplicationStore
    @JvmField val sessionReporter: AppliesProvider
    @JvmField val localeMonitor: ResourceProvider
    @JvmField val eventSource: ConsentEventSource

    /**
     * Filled in init with the seven modules and the shared ConsentStore before this field is
     * assigned.
     */
    @JvmField val dependencies: android.support.v4.media.d_2
    @JvmField val consentSync: ConsentInitializer

    init {
        val tracker = AnalyticsRouter.get().tracker

        // The same ConsentStore instance goes to the validator, GDPR manager, interceptor, state
        // manager, processor and dependencies.events.
        val consentStorage = ConsentStore()
        // serializeNulls keeps null fields in the JSON output, and SyncRequest values are written
        // by SyncRequestSerializer; this one Gson is shared by SettingsRepository and ConsentApi.
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(
                SyncRequest::class.java,
                SyncRequestSerializer()
            )
            .create()
        val configFactory = SettingsRepository(context, gson)
        // Migration runs on configFactory before any of its settings are read below.
        SettingsMigration(context, configFactory).migrate()
        val applicationSettings = configFactory.applicationSettings
        // consentSettings is also passed to ConsentManager2, so both read the same settings
        // object.
        eventSource = ConsentEventSource(configFactory.consentSettings)

        applicationReporter =
            ApplicationStore(applicationTracker, applicationSettings, identification)

        // sessionReporter is shared by the vendor manager, GDPR manager, interceptor, state
        // manager, both ConsentGroup modules, the controller and the initializer.
        sessionReporter = AppliesProvider(
            sessionTracker,
            configFactory.sessionSettings,
            configFactory.gdprSettings,
            identification,
            AppliesNetworkContext(context, connectionManager)
        )

        val localeFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        val localeObs: Observable<Intent> = BroadcastObservable(context, localeFilter)
        // The executor posts each task to a main-looper Handler, so subscribing to the broadcast
        // observable happens on the main thread.
        val localeUpdates = localeObs.subscribeOn(Schedulers.from { Handler(Looper.getMainLooper()).post(it) })
        // Because IntentLambda returns Unit, VendorListManager gets only a tick per locale change,
        // not the intent itself.
        val localeTicker = localeUpdates.map { IntentLambda(it) }

        val vendorSource = VendorListSourceImpl(context, connectionManager)
        val vendorTracker =
            VendorListManager(
                localeTicker,
                configFactory.vendorSettings,
                configFactory.gdprSettings,
                configFactory.stateSettings,
                context,
                sessionReporter,
                vendorSource
            )
        val timeConfig = TimeConfig(configFactory.timeSettings)
        val analyticsList = AnalyticsListLoader(configFactory.analyticsSettings)
        val validationSynchronizer = SettingsValidator(configFactory.validationSettings, consentStorage)
        // VendorListStateFactory, TimeConfigurator and ConsentPersistence are referenced as
        // objects, not constructed, and are consumed only by the AdController2 setup below.
        val vendorStateSource = VendorListStateFactory
        val vendorTimeProvider = TimeConfigurator
        val gdprSnapshotProvider = configFactory.gdprSettings
        val consentDelegate = GdprConsentManager(
            gdprSnapshotProvider,
            configFactory.vendorSettings,
            consentStorage,
            sessionReporter,
            applicationReporter,
            vendorTracker,
            timeConfig
        )
        val requestInterceptor = ConsentInterceptor(configFactory.interceptorSettings, sessionReporter, consentStorage)
        val fileOps = ConsentPersistence
        val consentState = ConsentStateManager(
            configFactory.stateSettings,
            consentStorage,
            sessionReporter,
            validationSynchronizer,
            analyticsList
        )
        val presentationReporter = ConsentNotifier(context, configFactory.processorSettings)
        val gatewayRequestFactory = ConsentProcessor(
            consentStorage,
            configFactory.processorSettings,
            configFactory.gdprSettings,
            presentationReporter,
            consentState,
            timeConfig
        )
        // This local shadows the field until it is assigned to this.dependencies after all slots
        // are set.
        val dependencies = android.support.v4.media.d_2()

        val superRuleA = SignalWriter(applicationReporter)
        dependencies.b = superRuleA
        // The two ConsentGroup modules share sessionReporter and differ only in the second
        // argument, 0 here and 1 below.
        val superRuleB = ConsentGroup(sessionReporter, 0)
        dependencies.c = superRuleB
        val superRuleC = ConsentGroup(sessionReporter, 1)
        dependencies.d = superRuleC
        val superRuleD = SignalWriter(validationSynchronizer)
        dependencies.f = superRuleD
        val superRuleE = SignalWriter(consentDelegate)
        dependencies.g = superRuleE
        val superRuleF = SignalWriter(requestInterceptor)
        dependencies.h = superRuleF
        val superRuleG = SignalWriter(gatewayRequestFactory)
        dependencies.i = superRuleG
        // Holds modules A, B, D, E and F, the same five passed to mainLogger; C and G are left
        // out.
        val superRule =
            ModuleSet(superRuleA, superRuleB, superRuleD, superRuleE, superRuleF)
        dependencies.j = superRule
        dependencies.events = consentStorage
        this.dependencies = dependencies
        val mainLogger = SignalWriter(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.Z0(
                *arrayOf<ConsentModule>(superRuleA, superRuleB, superRuleD, superRuleE, superRuleF)
            )
        )
        // The facade gets the five-module writer plus superRuleC and superRuleA directly, so A
        // reaches it both ways.
        val consentFacade = ConsentFacade(mainLogger, superRuleC, superRuleA)
        consentController = ConsentManager2(
            configFactory.consentSettings,
            consentFacade,
            identification,
            validationSynchronizer,
            consentDelegate,
            requestInterceptor,
            consentState,
            gatewayRequestFactory,
            sessionReporter,
            applicationReporter,
            sessionTracker,
            activityTracker,
            consent,
            connectionManager
        )
        val dispatchClient = ConsentApi(context, connectionManager, gson)
        // Unlike mainLogger, this writer covers all seven modules, including superRuleC and
        // superRuleG.
        val phaseLogger = ModuleRegistry(
            SignalWriter(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.Z0(
                    *arrayOf<ConsentModule>(
                        superRuleA,
                        superRuleB,
                        superRuleC,
                        superRuleD,
                        superRuleE,
                        superRuleF,
                        superRuleG
                    )
                )
            )
        )
        // consentController must already exist here; the initializer also reuses the shared Gson
        // through dispatchClient.
        consentSync = ConsentInitializer(
            configFactory.initializerSettings,
            configFactory.gdprSettings,
            applicationReporter,
            sessionReporter,
            consentController,
            sessionTracker,
            identification,
            deviceInfo,
            dispatchClient,
            phaseLogger
        )

        // One computation scheduler is shared by every subscription in the block below.
        val restoreScheduler = Schedulers.computation()

        // The controller's fields are set in apply before let runs, so every ControllerCallback
        // below sees them filled.
        AdController2(0, 0).apply {
            store = consentDelegate
            calendar = consentState
            logger = vendorStateSource
            session = vendorTimeProvider
            providers = fileOps
        }.let { superController ->
            if (consentDelegate.status() == ConsentStatus.ACCEPTED &&
                (consentDelegate.acceptedState() == null || consentDelegate.acceptedTime() == null)
            ) {
                // Reached only when status is ACCEPTED but acceptedState or acceptedTime is null,
                // for example ACCEPTED with a state but no time; the message is logged at FINE
                // only if the logger is enabled.
                val logger = ConsentLog.logger
                if (logger.enabled) {
                    logger.delegate.log(Level.FINE, "Wrong consent state detected: running a fix")
                }
                // Reads consentDelegate's state store as a single value before checking
                // ConsentPredicate.STATE_MAPPER.
                val stateSingle = consentDelegate.stateStore.subject.firstOrError()
                // filter turns the Single into a Maybe: if STATE_MAPPER returns false, nothing is
                // emitted and the callback below never runs.
                val fixSource = stateSingle.filter { ConsentPredicate.STATE_MAPPER(it) as Boolean }.map { it as Any }
                // An error from reading the first state is replaced by the value from
                // ThrowableFallbackMapper(1) instead of reaching subscribe.
                val fixFallback = fixSource.onErrorReturn(ThrowableFallbackMapper(1))
                // subscribeOn moves the subscription to the state store onto restoreScheduler.
                fixFallback.doOnSuccess(ConsumerFunction(8, ControllerCallback(superController, 5)))
                    .subscribeOn(restoreScheduler)
                    .subscribe()
            }

            // Pairs controller state with the GDPR state subject, then keeps only pairs passing
            // ConsentPredicate.PARTNER_LIST_MAPPER.
            val controllerUpdates = consentController.events
            // combineLatest emits only after both streams have emitted once, then on each later
            // emission of either, paired with the other's latest value.
            val combined = Observable.combineLatest(
                controllerUpdates.map { it as Any },
                consentDelegate.stateStore.subject.map { it as Any },
                CombinerFunction(ConsentCombiner.STATE_RETURNER, 4)
            )
            val filtered = combined.filter { ConsentPredicate.PARTNER_LIST_MAPPER(it) as Boolean }
            // observeOn comes before map, so both the mapper and the doOnNext callback run on
            // restoreScheduler.
            val mapped = filtered.observeOn(restoreScheduler).map(
                MapperFunction(0, ControllerCallback(superController, 6))
            )
            mapped.doOnNext(ConsumerFunction(9, ControllerCallback(superController, 7)))
                .subscribe()

            // Here the mapper runs on the thread that emits the GDPR event; only the doOnNext
            // callback is moved to restoreScheduler.
            val gdprEvents = consentDelegate.eventStore.updates.map { it as Any }.map(
                MapperFunction(1, ControllerCallback(superController, 8))
            )
            gdprEvents.observeOn(restoreScheduler)
                .doOnNext(ConsumerFunction(10, ControllerCallback(superController, 0)))
                .subscribe()

            // Checked once at construction; if the status is anything but UNKNOWN, no type
            // subscription is made.
            if (consentState.status() == ConsentType.UNKNOWN) {
                val typeUpdates = consentState.typeSubject.filter {
                    ControllerCallback(superController, 1)(it) as Boolean
                }
                // firstElement takes the first type that passes the filter and then completes; if
                // none passes, the callback never runs.
                typeUpdates.firstElement().map { it as Any }
                    .observeOn(restoreScheduler)
                    .doOnSuccess(ConsumerFunction(6, ControllerCallback(superController, 2)))
                    .subscribe()
            }

            // The mapper runs on the emitting thread, while the doOnNext callback below runs on
            // restoreScheduler.
            val stateEvents = consentState.eventStore.changes.map {
                ControllerCallback(superController, 3)(it) as Any
            }
            stateEvents.observeOn(restoreScheduler)
                .doOnNext(ConsumerFunction(7, ControllerCallback(superController, 4)))
                .subscribe()
        }
        // Assigned last, after the subscriptions are set up, which is allowed because no code in
        // init reads it.
        localeMonitor = ResourceProvider(context)
    }
}
