/*
 * Keeps the server-supplied consent region and vendor list version in preferences and refreshes
 * them from the applies endpoint. A refresh starts when the session tracker reports state 101 or a
 * caller asks for one, and a RefreshGuard lets only one run at a time. Each refresh builds an
 * AppliesNetworkRequest from identity, session and stored GPP/TCF values, parses the response with
 * AppliesResponseMapper on the IO scheduler and, on success, writes the region, source, version
 * and spec. The server's post-force flag is relayed to observers through refreshSignal.
 */
package applies

import app.consent3.ConsentStorage
import app.coroutines.ConsentScope
import identification.Identification
import app.prefs.PreferenceAdapter
import app.session2.SessionTracker
import app.signal.RefreshSignal
import app.util.RefreshGuard
import consent.gdpr.ConsentSettings
import logging.LogConfig as ConsentLog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.logging.Level
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppliesProvider(
    private val sessionTracker: SessionTracker,
    settings: ConsentStorage,
    private val gdprConsentSettings: ConsentSettings,
    private val appIdProvider: Identification,
    private val connectionProvider: AppliesNetworkContext,
) : AppliesSource {
    /**
     * refresh() claims its inProgress flag, and both terminal callbacks call release();
     * buildAppliesFlow waits on that release.
     */
    private val refreshGuard = RefreshGuard()

    /**
     * Stays UNKNOWN until a successful refresh writes the server's region.
     */
    private val regionPref = settings.store.preferences.enumPref(
        key = "region",
        defaultValue = Region.UNKNOWN,
        serializer = PreferenceAdapter(6),
    )
    /**
     * Defaults to MANUAL and becomes SERVER after the first successful refresh.
     */
    private val regionSourcePref = settings.store.preferences.enumPref(
        key = "region_source",
        defaultValue = RegionSource.MANUAL,
        serializer = PreferenceAdapter(7),
    )
    /**
     * -1 means no vendor list version has been received from the server yet.
     */
    private val gdprVersionPref =
        settings.store.preferences.intPref(key = "serverGdprVendorListVersion", defaultValue = -1)
    /**
     * Starts at 2 and is set to 3 by every successful refresh, whatever the response contains.
     */
    private val gdprSpecPref =
        settings.store.preferences.intPref(key = "serverGdprVendorListSpecification", defaultValue = 2)
    private val refreshSignal = RefreshSignal()

    override val region: Region
        get() = regionPref.get()

    override val regionSource: RegionSource
        get() = regionSourcePref.get()

    // The same values under the names that the other consent classes use (RxJava 2 streams).
    val regionSetting get() = regionPref
    val regionChanges: io.reactivex.Observable<Region> get() = regionPref.asObservable()
    val regionObservable: io.reactivex.Observable<Region> get() = regionChanges
    val minVendorListVersion get() = gdprVersionPref
    /** Each time the server asks for the stored consent to be posted again. */
    val postForce: io.reactivex.Observable<Unit> get() = refreshSignal.asObservable()
    fun region(): Region = region
    fun source(): RegionSource = regionSource
    /**
     * Bridges the RxJava 3 flow into an RxJava 2 Single by forwarding its success and error.
     */
    fun detect(): io.reactivex.Single<Region> =
        io.reactivex.Single.create { e -> buildAppliesFlow().subscribe({ e.onSuccess(it) }, { e.onError(it) }) }

    private val regionFlow = regionPref.stream()
        .distinctUntilChanged()

    /**
     * Each session state of 101 calls refresh(); repeated emissions during a running refresh are
     * dropped by the guard.
     */
    init {
        sessionTracker.observeState()
            .filter { it == 101 }
            .onEach { refresh() }
            .launchIn(ConsentScope)
    }

    override fun refresh() {
        // compareAndSet checks and claims the flag in one atomic step: if two callers race, the
        // first swaps false to true and proceeds, and the second sees true and returns.
        if (!refreshGuard.inProgress.compareAndSet(false, true)) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.javaLogger.log(Level.FINE, "[AppliesProvider] Refresh already in progress, skipped")
            }
            return
        }

        val log = ConsentLog.log
        if (log.isEnabled) {
            log.javaLogger.log(Level.FINE, "[AppliesProvider] refresh started")
        }
        // Header values are read here on the caller's thread, so a later change to the stored GPP
        // or TCF values does not affect this request.
        val appId = appIdProvider.bundle
        val sessionId = sessionTracker.session.id
        val gppSid = gdprConsentSettings.getString("IABGPP_GppSID")
        val tcfDate = gdprConsentSettings.getString("TCF_Date")
        // refresh() returns right after subscribing, before any response arrives; map parses,
        // doOnError logs, and subscribeOn moves the blocking call off the caller's thread.
        Single.create(
            AppliesNetworkRequest(
                networkContext = connectionProvider,
                appId = appId,
                sessionId = sessionId,
                gppSid = gppSid,
                tcfDate = tcfDate,
            )
        )
            .map(AppliesResponseMapper.PARSER)
            .doOnError(AppliesResponseMapper.ERROR_HANDLER)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { error ->
                    val errorLog = ConsentLog.log
                    if (errorLog.isEnabled) {
                        // The error path leaves every preference untouched, so the previously
                        // stored region and version stay in effect.
                        errorLog.javaLogger.log(
                            Level.FINE,
                            "[AppliesProvider] Error on Applies refresh: ${error.message}",
                        )
                    }
                    refreshGuard.release()
                },
                onSuccess = { appliesData ->
                    val successLog = ConsentLog.log
                    if (successLog.isEnabled) {
                        // Writes follow in the order source, region, version, spec.
                        successLog.javaLogger.log(
                            Level.CONFIG,
                            "[AppliesProvider] Applies data updated, data=$appliesData",
                        )
                    }
                    regionSourcePref.set(RegionSource.SERVER)
                    regionPref.set(appliesData.region)
                    gdprVersionPref.set(appliesData.vendorListVersion)
                    gdprSpecPref.set(3)
                    if (appliesData.postForce) {
                        // Fires only when the parsed post-force flag is true; postForce
                        // subscribers then receive Unit.
                        refreshSignal.emit(Unit)
                    }
                    refreshGuard.release()
                },
            )
    }

    // Starts a refresh, waits until the guard is released, then emits the stored region.
    fun buildAppliesFlow(): Single<Region> = Single.fromCallable { refresh() }
        .flatMap { refreshGuard.waitForRelease().toSingle { } }
        .flatMap { Single.just(regionPref.get()) }
}
