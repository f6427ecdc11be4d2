/*
 * Base class for rewarded ads with the same locked integer state machine as the interstitial one,
 * plus a COMPLETED state and per-state listener calls. It is also a coroutine scope on the main
 * dispatcher. Entering PLAYING records the start time and launches a job that polls every 150 ms
 * and reports numbered fix events once playback runs past a 12 s window. When a close arrives from
 * PLAYING or CLICKED after that window, tryTransition first passes through COMPLETED. Both timing
 * paths run only while the session tracker reports an active session and the network is outside
 * skipFixNetworks. destroy cancels the scope, stopping the polling job.
 */
package com.lorrafen.ads.controller.rewarded

import io.reactivex.Observable
import android.app.Activity
import android.os.SystemClock
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import impression.AdRequestData
import impression.ImpressionData
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logutils.MessageFormatter
import rewardedapi.Rewarded
import interstitialstate.StateFix
import interstitialstate.StateFixImpl
import rewardedevents.RewardedEvents
import rewardedlog.RewardedLog
import app.session2.SessionManager
import app.session2.SessionTracker
import io.reactivex.subjects.BehaviorSubject

internal abstract class RewardedImpl(
    adRequestData: AdRequestData,
    protected val listener: RewardedEvents,
    private val sessionTracker: SessionTracker
) : Rewarded, CoroutineScope {

    companion object {
        // Rewarded completed fix: do not apply states to specific ad networks
        private val skipFixNetworks = listOf(
            AdNetwork.ADMOB,
            AdNetwork.ADMOB_POSTBID,
            AdNetwork.GOOGLE_AD_MANAGER,
            AdNetwork.GOOGLE_AD_MANAGER_POSTBID,
            AdNetwork.FACEBOOK
        )

        /**
         * COMPLETED (6) sits between CLICKED and CLOSED, so the "at least PLAYING" checks accept
         * it, and CLICKED after COMPLETED is still allowed.
         */
        private const val STATE_IDLE = 0
        private const val STATE_EXPIRED = 1
        private const val STATE_SHOW_REQUESTED = 2
        private const val STATE_PLAYING = 3
        private const val STATE_FAILED = 4
        private const val STATE_CLICKED = 5
        private const val STATE_COMPLETED = 6
        private const val STATE_CLOSED = 7
        private const val STATE_DESTROYED = 8

        private fun Int.getStateName(): String = when (this) {
            STATE_IDLE -> "IDLE"
            STATE_EXPIRED -> "EXPIRED"
            STATE_SHOW_REQUESTED -> "SHOW_REQUESTED"
            STATE_PLAYING -> "PLAYING"
            STATE_FAILED -> "PLAYBACK_ERROR"
            STATE_CLICKED -> "CLICKED"
            STATE_COMPLETED -> "COMPLETED"
            STATE_CLOSED -> "CLOSED"
            STATE_DESTROYED -> "DESTROYED"
            else -> "Not Implemented!"
        }
    }

    /**
     * The polling job started on entering PLAYING; a DESTROYED request cancels it, and so does
     * destroy, by cancelling the whole scope.
     */
    private var fixJob: Job? = null

    @Volatile
    private var state: Int = STATE_IDLE

    /**
     * Set from elapsedRealtime in updateState on PLAYING; a monotonic clock, so changes to the
     * wall clock do not affect the 12 s window.
     */
    private var playStartedAt: Long = 0L
    /**
     * When positive, the poll loop and the close check add the time since this point to
     * pausedDuration, but only while fixPercent is still 100.
     */
    private var pausedAt: Long = 0L
    private var pausedDuration: Long = 0L
    /**
     * Set on COMPLETED; it stops a close from creating a second, synthetic COMPLETED.
     */
    private var completed: Boolean = false

    /**
     * Counts down from 100, one step per poll once the window is passed; when it drops below 0 the
     * loop stops reporting.
     */
    private var fixPercent = 100

    protected val logPrefix = "[AD: ${adRequestData.network}]"

    private val lock = ReentrantLock()

    private val stateSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(state)

    @Keep
    @Suppress("unused", "PropertyName", "LocalVariableName")
    private val stateFix: StateFix = StateFixImpl(this, stateSubject)

    /**
     * Lazy, so Dispatchers.Main is first touched when the scope is first used.
     */
    internal val lazyDispatcher = lazy { Dispatchers.Main }

    /**
     * A SupervisorJob, so one failing child coroutine does not cancel its siblings; destroy's
     * cancel() cancels this job and all children.
     */
    private val lazyCoroutineContext: Lazy<CoroutineContext> = lazy {
        lazyDispatcher.value + SupervisorJob()
    }

    final override val coroutineContext: CoroutineContext
        get() = lazyCoroutineContext.value

    /**
     * show sets it before SHOW_REQUESTED; updateState reads it for most listener calls, and
     * reading it before any assignment throws.
     */
    private lateinit var placement: String

    /**
     * The request data is also the impression data that getImpressionData returns.
     */
    private val impressionData: ImpressionData = adRequestData

    final override fun getStateObservable(): Observable<Int> = stateSubject

    override fun show(placement: String, activity: Activity): Boolean {
        this.placement = placement
        return tryTransition(STATE_SHOW_REQUESTED)
    }

    final override fun getImpressionData(): ImpressionData = impressionData

    override fun isReady(): Boolean = false

    override fun isShowing(): Boolean = false

    override fun isLoading(): Boolean = false

    /**
     * cancel() runs even when the ad is already destroyed; it stops fixJob and any coroutine a
     * subclass launched in this scope.
     */
    override fun destroy() {
        lock.lock()
        if (state != STATE_DESTROYED) {
            updateState(STATE_DESTROYED)
            stateSubject.onComplete()
        } else {
            val log = RewardedLog.instance
            val level = Level.WARNING
            if (log.isEnabled) {
                MessageFormatter.log(logPrefix, " Already destroyed", log.logger, level)
            }
        }
        cancel()
        lock.unlock()
    }

    /**
     * Try to perform state change.
     * [STATE_DESTROYED] cannot be requested here, use destroy method.
     * No transition is allowed from [STATE_EXPIRED], [STATE_FAILED], [STATE_CLOSED] or [STATE_DESTROYED].
     * [STATE_EXPIRED] and [STATE_SHOW_REQUESTED] require [STATE_IDLE].
     * [STATE_PLAYING] requires [STATE_SHOW_REQUESTED].
     * [STATE_FAILED] and [STATE_CLOSED] require at least [STATE_SHOW_REQUESTED].
     * [STATE_CLICKED] and [STATE_COMPLETED] require at least [STATE_PLAYING].
     */
    internal fun tryTransition(newState: Int): Boolean {
        val log = RewardedLog.instance
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(level, logPrefix + " Attempt State Transition: " + newState.getStateName())
        }

        lock.lock()
        // A DESTROYED request stops the poller even though the transition itself is refused below.
        if (newState == STATE_DESTROYED) fixJob?.cancel()
        else if (state != newState && newState == STATE_PLAYING && (fixJob == null || fixJob?.isActive != true)) fixJob = launch {
            // The session and network checks run once at launch; if either fails the job ends at
            // once.
            if ((sessionTracker as SessionManager).isSessionActive() && !skipFixNetworks.contains(impressionData.network)) {
                while (isActive) {
                    withContext(Dispatchers.Main) {
                        // When fixPercent goes below 0, the loop keeps polling every 150 ms but
                        // does nothing until it is cancelled.
                        if (fixPercent >= 0) {
                            if (state == STATE_PLAYING || state == STATE_CLICKED) {
                                val timestamp = SystemClock.elapsedRealtime()
                                // A pause is folded in only while fixPercent is 100, so pauses
                                // after the first fix event do not stretch the window.
                                if (pausedAt > 0 && fixPercent == 100) {
                                    pausedDuration += timestamp - pausedAt
                                }
                                // Elapsed play time divided by 12 s plus pauses; for example,
                                // 12150 ms with no pauses gives about 1.0125, above 1.00, so
                                // fixPercent goes 100 -> 99 and "fix_event_99" is sent.
                                val percent =
                                    ((timestamp - playStartedAt).toDouble() / (12000 + pausedDuration).toDouble()).toFloat()
                                // Each poll lowers the threshold by only one step, so past the
                                // window one event is sent per 150 ms poll rather than a burst.
                                if (percent > fixPercent / 100.0f) {
                                    fixPercent--
                                    listener.logFixEvent("fix_event_${fixPercent}")
                                }
                                // Cleared so the same pause is not added twice.
                                pausedAt = 0
                            }
                        }
                    }
                    delay(150)
                }
            }
        }
        var result = false
        if (state != newState) {
            when {
                newState == STATE_DESTROYED -> {
                    val severeLevel = Level.SEVERE
                    if (log.isEnabled) {
                        MessageFormatter.log(logPrefix, " Call destroy method directly", log.logger, severeLevel)
                    }
                }
                state == STATE_EXPIRED || state == STATE_FAILED || state == STATE_CLOSED || state == STATE_DESTROYED -> Unit
                newState == STATE_EXPIRED && state != STATE_IDLE -> Unit
                newState == STATE_SHOW_REQUESTED && state != STATE_IDLE -> Unit
                newState == STATE_FAILED && state < STATE_SHOW_REQUESTED -> Unit
                newState == STATE_PLAYING && state != STATE_SHOW_REQUESTED -> Unit
                newState == STATE_CLICKED && state < STATE_PLAYING -> Unit
                // COMPLETED from SHOW_REQUESTED is refused because 2 < 3; it needs PLAYING or
                // later.
                newState == STATE_COMPLETED && state < STATE_PLAYING  -> Unit
                newState == STATE_CLOSED && state < STATE_SHOW_REQUESTED  -> Unit
                else -> {
                    // Fix implementation
                    if (newState == STATE_CLOSED && !completed && (state == STATE_PLAYING || state == STATE_CLICKED)) {
                        // A close from PLAYING or CLICKED without a real completion may be turned
                        // into COMPLETED here; the tracker must be a SessionManager or the cast
                        // throws.
                        if ((sessionTracker as SessionManager).isSessionActive() && !skipFixNetworks.contains(impressionData.network)) {
                            val timestamp = SystemClock.elapsedRealtime()
                            // Same pause folding as the poll loop, so both paths measure the same
                            // window.
                            if (fixPercent == 100 && pausedAt > 0) {
                                pausedDuration += timestamp - pausedAt
                            }
                            // Closed after at least 12 s of playback (pauses excluded) counts as completed
                            if (timestamp - playStartedAt >= pausedDuration + 12000L) updateState(STATE_COMPLETED).also {
                                // state is now COMPLETED, so the string "COMPLETED" is both logged
                                // and sent as the fix event; for example, a close at 13000 ms with
                                // no pauses gets here, while a close at 8000 ms goes straight to
                                // CLOSED.
                                with(state.getStateName()) {
                                    val warnLevel = Level.WARNING
                                    if (log.isEnabled) {
                                        log.logger.log(warnLevel, "$logPrefix Fix event: $this")
                                    }
                                    listener.logFixEvent(this)
                                }
                            }
                        }
                    }
                    // After a synthetic completion, observers and the listener see COMPLETED and
                    // then CLOSED within the same call.
                    updateState(newState)
                    result = true
                }
            }
        }
        lock.unlock()
        return result
    }

    /**
     * Unlike the interstitial version, COMPLETED still counts as active, since a rewarded ad can
     * finish before it is closed.
     */
    protected fun isActive(): Boolean = state == STATE_SHOW_REQUESTED
            || state == STATE_PLAYING
            || state == STATE_CLICKED
            || state == STATE_COMPLETED

    private fun updateState(newState: Int) {
        val log = RewardedLog.instance
        val level = Level.CONFIG
        if (log.isEnabled) {
            log.logger.log(level, "$logPrefix State update: ${state.getStateName()} -> ${newState.getStateName()}")
        }
        this.state = newState

        when (newState) {
            STATE_PLAYING -> {
                // Each new play starts with no pauses counted and a fresh start time, which both
                // timing paths measure from.
                pausedDuration = 0
                playStartedAt = SystemClock.elapsedRealtime()
            }
            STATE_COMPLETED -> {
                completed = true
            }
        }

        when (newState) {
            STATE_PLAYING -> {
                // PLAYING sends both shown and playing; SHOW_REQUESTED and DESTROYED send no
                // listener event.
                listener.logShown(placement)
                listener.logPlaying(placement)
            }
            STATE_EXPIRED -> listener.logExpired()
            STATE_FAILED -> listener.logFailed(placement)
            STATE_CLICKED -> listener.logClicked(placement)
            STATE_COMPLETED -> listener.logCompleted(placement)
            STATE_CLOSED -> listener.logClosed(placement)
        }

        // Emitted after the listener calls, so the listener has logged a state before subject
        // observers see it.
        stateSubject.onNext(newState)
    }

}
