/*
 * Exposes the consent manager to Unity through static entry points that open consent screens on
 * the current activity, report the region and consent, and send events. Results go back to Unity
 * as named messages with map payloads. ConsentInit forwards contact-support requests and sets the
 * flag that HasConsent reads once the initial consent check passes, so HasConsent stays false
 * until then. Deleting user data is a round trip: the listener stores a CompletableSubject,
 * messages Unity, and the request completes when Unity calls DeleteUserDataFinished.
 */
package com.lorrafen.consent2.unity

import activity.ActivityTracker as ActivityProvider
import com.lorrafen.unity.MessageDispatchRunnable
import com.lorrafen.unity.SchedulerHolder
import com.moloco.sdk.internal.publisher.nativead.q_2
import app.consent3.ConsentManager
import consentlauncher.ConsentLauncher
import logging.LogConfig as ConsentLog
import app.consent.flow.ConsentOpenMode
import analytics.EventBuilder as EventParams
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import app.support.AdapterDelegate
import userdata.DeleteUserDataListener
import unitybridge.Flattening as CommonUtils

object ConsentPlugin {

    // region Properties

    private val consent: ConsentManager = ConsentManager.CONFIG_FACTORY.create()

    /**
     * Lets repeated SubscribeOnConsentChanges calls add only one subscription.
     */
    private val consentSubscribed = AtomicBoolean(false)

    /**
     * Set once the first true check value arrives and never reset in this object.
     */
    private val consentGranted = AtomicBoolean(false)

    /**
     * Holds only the latest request's subject; a new request replaces it before the earlier one
     * completes.
     */
    private var deleteUserDataCallback: CompletableSubject? = null

    // endregion

    // region Public Static Methods

    @JvmStatic
    fun ConsentInit() {
        // Each contact-support request becomes an EContactSupport message with an empty map. If
        // the handler is null, the message is dropped.
        consent.contactSupportRequests
            .observeOn(SchedulerHolder.scheduler)
            .subscribeBy(
                onError = { throwable ->
                    if (ConsentLog.isEnabled) {
                        ConsentLog.logger.log(Level.SEVERE, "Error received in stream EContactSupport", throwable)
                    }
                },
                onNext = {
                    val message = AdapterDelegate(HashMap<String, Any>()).toString()
                    CommonUtils.handler?.post(MessageDispatchRunnable("EContactSupport", message, 0))
                }
            )

        // Only the first true value counts, turned into completion; this stream has no error
        // handler.
        consent.module.eventSource.consentSettings.initialCheckPassed.asObservable()
            .filter { it }
            .firstElement()
            .ignoreElement()
            .observeOn(SchedulerHolder.scheduler)
            .subscribeBy(
                onComplete = {
                    consentGranted.set(true)
                }
            )
    }


    @JvmStatic
    fun GetApplies(): Int {
        // Returns the manager's region code unchanged; ShowPrivacyPreferences treats 1 as its own
        // case.
        return consent.getRegionCode()
    }

    @JvmStatic
    fun ShowPrivacySettings() {
        val activity = (consent.activityTracker as ActivityProvider).currentActivity()
        // With no current activity, or one that is closing, the call does nothing.
        if (activity != null && !CommonUtils.isActivityClosing(activity)) {
            ConsentLauncher.open(activity, ConsentOpenMode.PRIVACY_SETTINGS)
        }
    }

    @JvmStatic
    fun ShowPrivacyPreferences() {
        val applies = consent.getRegionCode()
        val activityTracker = consent.activityTracker
        // Example: region code 1 opens AD_PREFS; any other code, such as 0, opens
        // PRIVACY_SETTINGS_NEW_LINK.
        if (applies == 1) {
            val activity = (activityTracker as ActivityProvider).currentActivity()
            if (activity != null && !CommonUtils.isActivityClosing(activity)) {
                ConsentLauncher.open(activity, ConsentOpenMode.AD_PREFS)
            }
        } else {
            val activity = (activityTracker as ActivityProvider).currentActivity()
            if (activity != null && !CommonUtils.isActivityClosing(activity)) {
                ConsentLauncher.open(activity, ConsentOpenMode.PRIVACY_SETTINGS_NEW_LINK)
            }
        }
    }

    @JvmStatic
    fun ShowPrivacyPolicy() {
        val activity = (consent.activityTracker as ActivityProvider).currentActivity()
        if (activity != null && !CommonUtils.isActivityClosing(activity)) {
            ConsentLauncher.open(activity, ConsentOpenMode.PRIVACY_POLICY)
        }
    }

    @JvmStatic
    fun ShowTerms() {
        val activity = (consent.activityTracker as ActivityProvider).currentActivity()
        if (activity != null && !CommonUtils.isActivityClosing(activity)) {
            ConsentLauncher.open(activity, ConsentOpenMode.TERMS)
        }
    }

    @JvmStatic
    fun SendEventWithConsentParams(eventName: String) {
        val params = EventParams(eventName)
        // The manager adds its consent values to the named event before the built params are
        // passed to q_2.N1.
        consent.eventParamsProvider().fill(params)

        q_2.N1(params.build())
    }

    @JvmStatic
    fun SubscribeOnConsentChanges() {
        // The first call wins the compare-and-set. It sends EConsent with {"consent": true} once
        // the initial check passes; later calls return without subscribing.
        if (consentSubscribed.compareAndSet(false, true)) {
            consent.module.eventSource.consentSettings.initialCheckPassed.asObservable()
                .filter { it }
                .firstElement()
                .ignoreElement()
                .observeOn(SchedulerHolder.scheduler)
                .subscribeBy(
                    onError = { throwable ->
                        if (ConsentLog.isEnabled) {
                            ConsentLog.logger.log(Level.SEVERE, "Error received in stream EConsent", throwable)
                        }
                    },
                    onComplete = {
                        val map = HashMap<String, Any>()
                        map["consent"] = true
                        val message = AdapterDelegate(map).toString()
                        CommonUtils.handler?.post(MessageDispatchRunnable("EConsent", message, 0))
                    }
                )
        }
    }

    @JvmStatic
    fun SubscribeOnDeleteUserData() {
        val deleteUserDataListener = object : DeleteUserDataListener {
            override fun deleteUserData(): Completable {
                val callback = CompletableSubject.create()
                // Stored before Unity is messaged, so a DeleteUserDataFinished call arriving
                // quickly finds the subject.
                ConsentPlugin.deleteUserDataCallback = callback
                // Unity completes the callback through DeleteUserDataFinished
                Completable
                    .fromAction {
                        val message = AdapterDelegate(HashMap<String, Any>()).toString()
                        // The message runs directly on the scheduler thread instead of being
                        // posted to the handler like the other messages.
                        MessageDispatchRunnable("EDeleteUserData", message, 0).run()
                    }
                    .subscribeOn(SchedulerHolder.scheduler)
                    .subscribe()
                // The returned Completable stays pending until Unity calls DeleteUserDataFinished.
                return callback
            }
        }

        consent.module.eventSource.run {
            // Replaces any listener the event source held before.
            requestCallback = deleteUserDataListener
        }
    }

    @JvmStatic
    fun DeleteUserDataFinished() {
        // Does nothing if no delete request has been made yet.
        deleteUserDataCallback?.onComplete()
    }

    @JvmStatic
    fun HasConsent(): Boolean {
        return consentGranted.get()
    }

    // endregion

}
