/*
 * Merges the consent flow's finish events with the server's requests into one trigger that runs
 * sync on the io scheduler. sync builds a SyncRequest from the identification, the current
 * session, the stored ad-tracking flag, the device info, the stored TCF string and the modules'
 * signals, then posts it through ConsentApi. On success it records the sync day and its exact time
 * in the consent settings; a failure is only logged, with no retry here.
 */
package remote

import app.consent3.ConsentManager2
import app.consent3.ConsentStep
import app.device.info.DeviceInfo2
import app.session2.SessionTracker
import applies.AppliesProvider
import consent.gdpr.ConsentSettings
import consent.gdpr.ConsentStatus
import identification.Identification
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import logging.LogConfig
import phases.ModuleRegistry
import reporting.ApplicationStore
import request.SyncRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.Level

/**
 * Posts the consent to the server each time the user finishes the consent flow, and again when
 * the server asks for it (the applies answer's post-force). A sync that went through keeps its
 * date as TCF_Date, which the next applies request sends.
 */
class ConsentInitializer(
    private val settings: ConsentSettings,
    private val gdprSettings: ConsentSettings,
    private val applicationStore: ApplicationStore,
    applies: AppliesProvider,
    private val controller: ConsentManager2,
    private val sessionTracker: SessionTracker,
    private val identification: Identification,
    private val deviceInfo: DeviceInfo2?,
    private val api: ConsentApi,
    private val modules: ModuleRegistry
) {

    init {
        // Finish steps are mapped to Unit because only the trigger matters. observeOn moves each
        // sync onto io, since ConsentApi's call blocks the thread it runs on.
        Observable.merge(
            controller.events.filter { it == ConsentStep.FINISH }.map { Unit },
            applies.postForce
        )
            .observeOn(Schedulers.io())
            .subscribe { sync() }
    }

    /** Nothing is posted while the user has not decided yet. */
    fun sync() {
        if (controller.gdprConsent.state() == ConsentStatus.UNKNOWN) {
            return
        }
        // Every field is read when sync runs, so the request carries the session and TCF string
        // current at that moment.
        val request = SyncRequest(
            appId = identification.bundle,
            installationId = identification.installationId.get(),
            sessionId = sessionTracker.session.id,
            limitAdTracking = applicationStore.isLimitAdTrackingEnabled(),
            device = deviceInfo?.let {
                // Without device info, an empty map is sent rather than null.
                mapOf(
                    "model" to it.model,
                    "manufacturer" to it.manufacturer,
                    "os" to it.platform,
                    "osVersion" to it.osVersion,
                    "deviceType" to it.deviceType
                )
            } ?: emptyMap(),
            tcString = gdprSettings.getString("IABTCF_TCString"),
            signals = modules.signals()
        )
        // There is no subscribeOn, so the blocking post runs on the caller's thread: the io thread
        // when the merged stream triggers it.
        api.sync(request)
            .subscribe(
                {
                    val now = Date()
                    // Day only, formatted with Locale.US so the digits stay ASCII whatever the
                    // device locale is.
                    gdprSettings.setString("TCF_Date", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now))
                    // The exact moment, as epoch milliseconds written as a decimal string.
                    settings.stringPreference("lastSyncTime").set(now.time.toString())
                    log(Level.CONFIG, "consent synced")
                },
                { log(Level.FINE, "consent sync failed: ${it.message}") }
            )
    }

    /**
     * Success logs at CONFIG and failure at FINE, so a logger set to CONFIG shows successes but
     * drops failures.
     */
    private fun log(level: Level, message: String) {
        val log = LogConfig.log
        // LogConfig's switch comes first; the logger's own level then filters further.
        if (log.enabled) {
            log.logger.log(level, "[ConsentInitializer] $message")
        }
    }
}
