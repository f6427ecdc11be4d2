/*
 * Decides which consent screen, if any, the app should show next, and reacts to sessions, region
 * detection, stored consent states and connectivity. The constructor keeps each dependency as a
 * property and builds Rx streams of consent-relevant changes; init then wires the subscriptions
 * and the coroutine session pipeline that ends in ShowUpdateConsentJob. nextStep ranks easy
 * consent, e-privacy consent and the GDPR check into one ConsentStep, which is published on
 * events, and finishConsent publishes FINISH. The companion sets the analytics switches from
 * consent and region, and wraps region detection in a three-second limit.
 */
package app.consent3

import activity.ActivityTracker
import consent.ccpa.ConsentInterceptor as AdsStore
import consent.ccpa.ConsentInterceptor as AdsStoreImpl
import reporting.ApplicationStore
import reporting.ApplicationStore as ApplicationStoreImpl
import app.network.ConnectionManager
import app.network.ConnectionManager as ConnectionManagerImpl
import app.coroutines.ConsentScope as ConsentCoroutines
import app.dialog.ConsentDialog
import consent.easy.SettingsValidator as EasyConsentManager
import consent.easy.EasyConsentState
import app.flow.FlowOperator
import app.consent3.FlowMapper as ConsentManagerFlow
import app.consent3.ConsentSyncSuspend as ConnectionChangeAction
import app.consent3.ManagerAction as ConsentManagerAction
import consent.gdpr.GdprConsentManager
import consent.gdpr.GdprConsentManager as GdprConsentProvider
import consent.gdpr.ConsentStatus as GdprConsentState
import identification.Identification as IdentificationIdsHolder
import identification.Identification as IdentificationInfo
import consent.eprivacy.ConsentType as PrivacyConsentState
import consent.eprivacy.ConsentManager as PrivacySettings
import consent.agap.ConsentModule as ConsentProcessor
import consent.agap.ConsentModule as ConsentProcessorImpl
import applies.Region
import applies.AppliesProvider as RegionDetector
import applies.AppliesProvider as RegionDetectorImpl
import applies.RegionSource
import app.session2.SessionTracker
import facade.ConsentFacade
import app.ui.SimpleConsentDialog
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import logging.LogConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asObservable
import java.util.concurrent.TimeUnit
import java.util.logging.Level

class ConsentManager2(
    settings: ConsentStorage,
    idStore: ConsentFacade,
    analyticsSwitches: IdentificationIdsHolder,
    easyConsent: EasyConsentManager,
    gdprConsent: GdprConsentManager,
    adsStore: AdsStoreImpl,
    privacySettings: PrivacySettings,
    adsConfig: ConsentProcessorImpl,
    regionDetector: RegionDetectorImpl,
    configStore: ApplicationStoreImpl,
    sessionTracker: SessionTracker,
    activityTracker: ActivityTracker,
    consent: ConsentController,
    connectionManager: ConnectionManagerImpl,
) {

    val settings: ConsentStorage = settings
    val idStore: ConsentFacade = idStore
    val analyticsSwitches: IdentificationInfo = analyticsSwitches
    val easyConsent: EasyConsentManager = easyConsent
    val gdprConsent: GdprConsentProvider = gdprConsent
    val adsStore: AdsStore = adsStore
    val privacySettings: PrivacySettings = privacySettings
    val adsConfig: ConsentProcessor = adsConfig
    val regionDetector: RegionDetector = regionDetector
    val configStore: ApplicationStore = configStore
    val activityTracker: ActivityTracker = activityTracker
    val consentController: ConsentController = consent
    val connectionManager: ConnectionManager = connectionManager

    /**
     * startWith(Unit) makes each subscriber get one evaluation at once, before any real state
     * change arrives; without share, each subscriber runs its own chain.
     */
    val privacyStateChanges = privacySettings.stateChanges
        .startWith(Unit)
        .map(ConsentManagerHandler(this, 11))

    /**
     * Config and region changes are deduplicated before merging so that repeated equal values do
     * not trigger work. startWith(Unit) gives an initial evaluation. The 100 ms debounce collapses
     * a burst, such as region and GDPR changing together, into one emission. share keeps a single
     * upstream subscription for all subscribers.
     */
    val consentChanges = Observable.merge(
        listOf(
            configStore.changes.distinctUntilChanged().map(ConsentStreamFunctions.CONFIG_CHANGE_MAPPER),
            regionDetector.regionChanges.distinctUntilChanged().map(ConsentStreamFunctions.REGION_CHANGE_MAPPER),
            gdprConsent.changes,
            adsStore.changes,
            privacySettings.stateChanges
        )
    ).startWith(Unit)
        .debounce(100, TimeUnit.MILLISECONDS)
        .map(ConsentManagerHandler(this, 8))
        .share()

    /** A Unit each time a session starts. */
    val sessionEvents: Observable<Unit> = sessionTracker.sessionFlow().map { }.asObservable()

    /**
     * Declared above init because Kotlin runs initializers and init blocks in order, so the
     * handlers that receive this during init already see these fields set. A PublishSubject does
     * not replay, so subscribers only see steps emitted after they subscribe.
     */
    val events: PublishSubject<ConsentStep> = PublishSubject.create()
    var regionDialog: ConsentDialog = SimpleConsentDialog(1)
    var consentDialog: ConsentDialog = SimpleConsentDialog(0)

    /**
     * The flag is read here and again below; each check sets up a one-shot subscription only when
     * the initial check had not passed at construction time.
     */
    init {
        val initialCheckPassed: Boolean = settings.initialCheckPassed.value
        if (!initialCheckPassed) {
            events.filter(ConsentStreamFunctions.STEP_FILTER)
                .firstElement()
                .subscribeBy(onSuccess = ConsentManagerHandler(this, 0))
        }

        // Session event -> region update -> next step -> update consent screen
        val sessionFlow = sessionTracker.stateFlow()
        // The three FlowMapper layers wrap each other, so sessionFlow passes through mode 0, then
        // 2, then 1. The cast relies on the outer layer emitting only ConsentStep values, and the
        // job runs for as long as ConsentCoroutines.scope lives.
        ConsentManagerFlow(
            ConsentManagerFlow(
                ConsentManagerFlow(sessionFlow, this, 0).onEach(SessionEventAction(2, null)),
                this,
                2
            ),
            this,
            1
        ).map { it as ConsentStep }.onEach(ShowUpdateConsentJob(this))
            .launchIn(ConsentCoroutines.scope)

        // Two separate subscriptions to the same source: one passes values through handler 6 as a
        // filter into handler 7, and the other deduplicates values before handler 1.
        val regionChanges = regionDetector.regionChanges
        regionChanges.filter(ConsentManagerHandler(this, 6))
            .subscribeBy(onNext = ConsentManagerHandler(this, 7))
        regionChanges.distinctUntilChanged().share()
            .subscribeBy(onNext = ConsentManagerHandler(this, 1))

        // startWith(Unit) makes the filter and handler run once at construction, not only after
        // the first privacy change.
        privacySettings.stateChanges.startWith(Unit).filter(ConsentManagerHandler(this, 2))
            .subscribeBy(onNext = ConsentManagerHandler(this, 3))

        // firstElement then ignoreElement completes after the first value that passes FLAG_FILTER,
        // or when the source completes without one, so the action runs at most once.
        settings.initialCheckPassed.asObservable()
            .filter(ConsentStreamFunctions.FLAG_FILTER)
            .firstElement()
            .ignoreElement()
            .subscribeBy(onComplete = ConsentManagerAction(this, 0))

        configStore.changes.distinctUntilChanged().share()
            .subscribeBy(onNext = ConsentManagerHandler(this, 4))

        // distinctUntilChanged ignores repeats of the same flag value, and firstElement ends the
        // subscription after the first match, so handler 5 fires at most once.
        if (!settings.initialCheckPassed.value) {
            settings.initialCheckPassed.asObservable()
                .distinctUntilChanged()
                .filter(ConsentStreamFunctions.FLAG_CHANGE_FILTER)
                .firstElement()
                .subscribeBy(onSuccess = ConsentManagerHandler(this, 5))
        }

        // The connectivity listener is installed only when the device is offline at construction.
        // Each connection event runs ConnectionChangeAction directly, and the work is tied to
        // ConsentCoroutines.scope.
        if (!connectionManager.isOnline()) {
            FlowOperator(connectionManager.connectionFlow(), 18)
                .onEach { ConnectionChangeAction(this, null).invokeSuspend(Unit) }
                .launchIn(ConsentCoroutines.scope)
        }
    }

    /**
     * All three conditions must hold. For example, region EU, GDPR UNKNOWN, offline and region
     * source MANUAL gives false; going online makes it true.
     */
    fun isGdprCheckRequired(): Boolean {
        return regionDetector.region() == Region.EU &&
            gdprConsent.state() == GdprConsentState.UNKNOWN &&
            (connectionManager.isOnline() || regionDetector.source() == RegionSource.SERVER)
    }

    /**
     * The checks run in order and the first match wins. Example: easy consent is known, privacy is
     * not EU, the GDPR check is required and the initial check has not passed, so the result is
     * SHOW_ADS_CONSENT.
     */
    fun nextStep(): ConsentStep {
        if (easyConsent.state() == EasyConsentState.UNKNOWN) {
            return ConsentStep.SHOW_EASY_CONSENT
        }

        val privacy = this.privacySettings
        if (privacy.isEuOrUnknown() && privacy.state() == PrivacyConsentState.UNKNOWN &&
            (connectionManager.isOnline() || regionDetector.source() == RegionSource.SERVER)
        ) {
            return ConsentStep.SHOW_ADS_CONSENT
        }

        // When the GDPR check is required, the result depends only on the stored initial-check
        // flag.
        if (!isGdprCheckRequired()) {
            return ConsentStep.FINISH
        }

        if (isSettingEnabled()) {
            return ConsentStep.FINISH
        }

        return ConsentStep.SHOW_ADS_CONSENT
    }

    /**
     * Reads the current flag value once and does not subscribe to later changes.
     */
    fun isSettingEnabled(): Boolean {
        val enabled = settings.initialCheckPassed
        return enabled.value
    }

    /**
     * Run off the main thread before the consent flow starts: the analytics SDKs' switches
     * (Adjust, Firebase) are set from the stored consent and region.
     */
    fun initializeSdkAndPrefs() = updateIdentificationIds(this)

    /**
     * The log line is written only when the logger is enabled. The FINISH step reaches subscribers
     * of events that are present at this moment.
     */
    fun finishConsent() {
        val log = LogConfig.LOGGER
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] final consent provided")
        }
        events.onNext(ConsentStep.FINISH)
    }

    companion object {
        @JvmStatic
        fun updateIdentificationIds(manager: ConsentManager2) {
            // When the region was set manually and e-privacy consent is still UNKNOWN, the
            // switches are left as they were.
            val same = manager.regionDetector.source() == RegionSource.MANUAL
            if (same) {
                val privacyConsentState = manager.privacySettings.state()
                if (privacyConsentState == PrivacyConsentState.UNKNOWN) {
                    val log = LogConfig.LOGGER
                    if (log.isEnabled) {
                        log.logger.log(
                            Level.CONFIG,
                            "[ConsentManager] Skip IDs update: region was detected manually & e-privacy consent state is unknown"
                        )
                    }
                    return
                }
            }
            val log = LogConfig.LOGGER
            if (log.isEnabled) {
                val gdprState = manager.gdprConsent.state()
                val privacyConsentState = manager.privacySettings.state()
                log.logger.log(
                    Level.CONFIG,
                    "[ConsentManager] Update identification IDs. Gdpr: $gdprState. Privacy: $privacyConsentState"
                )
            }
            // Outside the EU both switches are forced on. Otherwise each SDK follows its own
            // analytics permission, so allowing Adjust but not Firebase sets true and false.
            val isEuOrUnknown = manager.privacySettings.isEuOrUnknown()
            val store = manager.analyticsSwitches
            if (isEuOrUnknown) {
                val adjustData = manager.privacySettings.isAnalyticsAllowed(AnalyticsData.ADJUST)
                store.adjust.set(adjustData)
                val firebaseData = manager.privacySettings.isAnalyticsAllowed(AnalyticsData.FIREBASE)
                store.firebase.set(firebaseData)
            } else {
                store.adjust.set(true)
                store.firebase.set(true)
            }
        }

        @JvmStatic
        fun detectRegion(manager: ConsentManager2): Completable {
            val log = LogConfig.LOGGER
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "[ConsentManager] try detect region with timeout=${3000L}ms")
            }
            // onErrorReturn comes before doOnSuccess, so a timeout or a detection failure becomes
            // the mapper's value and still reaches handler 10. ignoreElement then reduces the
            // chain to completion.
            return manager.regionDetector.detect()
                .timeout(3000, TimeUnit.MILLISECONDS)
                .onErrorReturn(ConsentManagerMapper(manager, 1))
                .doOnSuccess(ConsentManagerHandler(manager, 10))
                .ignoreElement()
        }
    }
}
