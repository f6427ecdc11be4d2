/*
 * Static Unity calls that share one rateController. Both RateDialogShow overloads run the same
 * gate: config enabled, then the persisted "rate_is_disabled" flag, then a "rate_count" bump and
 * isRateAllowed. The no-argument form shows the dialog at once and returns showDialog's result.
 * The JSON form schedules it after "show_delay_ms". RateInit forwards consent state changes to
 * Unity as ERDialogStateChanged messages.
 */
package com.lorrafen.rate.unity

import callbacks.ErrorHandlers
import com.lorrafen.unity.MessageDispatchRunnable
import com.lorrafen.unity.SchedulerHolder
import flows.DelayedTimer
import flows.MergedFlow
import flows.SubscribeFlow
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import app.support.AdapterDelegate
import kotlin.math.max
import org.json.JSONException
import ratecore.RateComponents
import ratelog.RateLogs
import scheduling.ComputationScheduler
import io.reactivex.rxkotlin.subscribeBy
import taskschedulers.Schedulers
import unitybridge.Flattening

/**
 * Unity entry point.
 */
@Suppress("unused")
internal object RateDialogPlugin {

    /**
     * Fetched once, when the object is first used; every entry point reads config, storage,
     * consent and showDialog from this instance.
     */
    @JvmField
    val rateController = RateComponents.get()

    @JvmStatic
    fun RateDialogShow(): Boolean {
        // Both early exits return false before rate_count is touched, so those calls are not
        // counted.
        return if (!rateController.config.enabled) {
            if (RateLogs.isEnabled) {
                RateLogs.logger.log(Level.FINE, "Unable to create rate dialog: disabled in config")
            }
            false
        } else if (rateController.storage.prefs.getBoolean("rate_is_disabled", false)) {
            if (RateLogs.isEnabled) {
                RateLogs.logger.log(Level.FINE, "Unable to create rate dialog: functionality completed")
            }
            false
        } else {
            // The count is written before isRateAllowed runs, so every call past the guards
            // counts, shown or not: a stored 2 becomes 3. apply updates the in-memory preferences
            // at once and the disk later, so reads through prefs right after see 3.
            val rateCount = rateController.storage.rateCount() + 1
            val editor = rateController.storage.prefs.edit()
            editor.putInt("rate_count", rateCount)
            editor.apply()
            if (rateController.storage.isRateAllowed(
                    rateController.config
                )
            ) {
                rateController.showDialog()
            } else {
                if (RateLogs.isEnabled) {
                    RateLogs.logger.log(
                        Level.CONFIG,
                        "Rate dialog was skipped, rateCount = ${rateController.storage.rateCount()}"
                    )
                }
                false
            }
        }
    }

    @JvmStatic
    fun RateInit() {
        // States arrive on SchedulerHolder.scheduler. Each call adds another subscription whose
        // result is dropped, so repeated calls post each change more than once. Messages are
        // skipped while Flattening.handler is null.
        val states = rateController.consent
            .observeOn(SchedulerHolder.scheduler)
        @Suppress("CheckResult")
        MergedFlow(
            states,
            { newState: Int ->
                when (newState) {
                    // For example, state 3 is sent as {"state":"rated"}; values outside 1 to 4 are
                    // sent as "UNKNOWN".
                    1 -> "shown"
                    2 -> "closed"
                    3 -> "rated"
                    4 -> "canceled"
                    else -> "UNKNOWN"
                }
            },
            0
        ).subscribeBy(
            onError = {
                if (RateLogs.isEnabled) {
                    // An error ends the subscription, so later state changes are no longer
                    // forwarded; it is only logged.
                    RateLogs.logger.log(Level.SEVERE, "Error received in stream ERDialogStateChanged", it)
                }
            },
            onNext = { newState: String ->
                val safePayload = AdapterDelegate(
                    hashMapOf(
                        "state" to newState
                    )
                ).toString()

                val dispatchRunnable = MessageDispatchRunnable(
                    "ERDialogStateChanged",
                    safePayload,
                    0
                )

                Flattening.handler?.post(dispatchRunnable)
            }
        )
    }

    @JvmStatic
    fun RateDialogShow(params: String?): Boolean {

        val rateParams = AdapterDelegate.fromJson(params, "couldn't parse rate params")
        // A missing key gives 0, and a value getInt rejects gives -1, which max later clamps to 0.
        // So {"show_delay_ms":1500} waits 1.5 s, and {"show_delay_ms":"soon"} shows at once.
        val showDelay: Long = if (rateParams.hasValue("show_delay_ms")) {
            try {
                (rateParams.target as org.json.JSONObject).getInt("show_delay_ms")
            } catch (e: JSONException) {
                rateParams.toString()
                -1
            }.toLong()
        } else {
            0
        }

        return if (!rateController.config.enabled) {
            if (RateLogs.isEnabled) {
                RateLogs.logger.log(Level.FINE, "Unable to create rate dialog: disabled in config")
            }
            false
        } else if (rateController.storage.prefs.getBoolean("rate_is_disabled", false)) {
            if (RateLogs.isEnabled) {
                RateLogs.logger.log(Level.FINE, "Unable to create rate dialog: functionality completed")
            }
            false
        } else {
            val rateCount = rateController.storage.rateCount() + 1
            val editor = rateController.storage.prefs.edit()
            editor.putInt("rate_count", rateCount)
            editor.apply()
            if (rateController.storage.isRateAllowed(
                    rateController.config
                )
            ) {
                // The timer runs on Schedulers.delay and showDialog runs on the computation
                // scheduler. Its result is ignored, and true is returned as soon as the timer is
                // set.
                val unit = TimeUnit.MILLISECONDS
                val delayScheduler = Schedulers.delay
                ErrorHandlers.requireNonNull(unit, "unit is null")
                ErrorHandlers.requireNonNull(delayScheduler, "scheduler is null")
                // Negative delays are treated as no delay
                @Suppress("CheckResult")
                SubscribeFlow(
                    DelayedTimer(max(showDelay, 0L), unit, delayScheduler)
                        .observeOn(ComputationScheduler.get()),
                    { rateController.showDialog() },
                    ErrorHandlers.emptyConsumer,
                    ErrorHandlers.emptyAction
                ).subscribe()
                true
            } else {
                if (RateLogs.isEnabled) {
                    RateLogs.logger.log(
                        Level.CONFIG,
                        "Rate dialog was skipped, rateCount = ${rateController.storage.rateCount()}"
                    )
                }
                false
            }
        }
    }
}
