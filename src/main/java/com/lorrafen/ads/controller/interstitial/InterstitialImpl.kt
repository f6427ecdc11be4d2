/*
 * Base class for interstitial ads that keeps one integer state, guards every change with a
 * ReentrantLock and pushes each new value into a BehaviorSubject exposed by getStateObservable.
 * show records the placement and asks for SHOW_REQUESTED. Subclasses move the ad on through
 * tryTransition, which checks the allowed order before calling updateState. destroy is the only
 * path to DESTROYED; it emits that state, then completes the subject. isReady, isShowing and
 * isLoading return false here unless a subclass overrides them.
 */
package com.lorrafen.ads.controller.interstitial

import io.reactivex.Observable
import android.app.Activity
import androidx.annotation.Keep
import impression.ImpressionData
import interstitialapi.Interstitial
import app.ads.interstitial.InterstitialEvents
import interstitiallog.InterstitialLog as AdsLog
import interstitialstate.ObserverAdapter
import interstitialstate.StateFix
import interstitialstate.StateFixImpl
import interstitialstate.StateObserver
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import logutils.MessageFormatter
import io.reactivex.subjects.BehaviorSubject

internal abstract class InterstitialImpl(
    private val impressionData: ImpressionData,
    protected val logger: InterstitialEvents
) : Interstitial {

    companion object {
        /**
         * The numeric order matters: tryTransition uses < to mean "at least", so SHOW_REQUESTED <
         * SHOWING < CLICKED must hold if codes are renumbered.
         */
        private const val STATE_IDLE = 0
        private const val STATE_EXPIRED = 1
        private const val STATE_SHOW_REQUESTED = 2
        private const val STATE_SHOWING = 3
        private const val STATE_FAILED = 4
        private const val STATE_CLICKED = 5
        private const val STATE_CLOSED = 6
        private const val STATE_DESTROYED = 7

        /**
         * Used only in log text; SHOWING is logged as "PLAYING" and FAILED as "PLAYBACK_ERROR",
         * and any unknown code gets a placeholder name instead of an exception.
         */
        private fun Int.getStateName(): String = when (this) {
            STATE_IDLE -> "IDLE"
            STATE_EXPIRED -> "EXPIRED"
            STATE_SHOW_REQUESTED -> "SHOW_REQUESTED"
            STATE_SHOWING -> "PLAYING"
            STATE_FAILED -> "PLAYBACK_ERROR"
            STATE_CLICKED -> "CLICKED"
            STATE_CLOSED -> "CLOSED"
            STATE_DESTROYED -> "DESTROYED"
            else -> "Not Implemented!"
        }
    }

    /**
     * Writes happen under the lock in updateState, while isActive reads without it, so volatile
     * keeps that read current.
     */
    @Volatile
    private var state: Int = STATE_IDLE

    protected val logPrefix = "[AD: ${impressionData.network}]"

    private val lock = ReentrantLock()

    /**
     * Seeded with IDLE, so every subscriber gets the current state as soon as it subscribes, not
     * only later changes.
     */
    private val stateSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(state)

    @Keep
    @Suppress("unused", "PropertyName", "LocalVariableName")
    private val stateFix: StateFix = StateFixImpl(this, stateSubject)

    init {
        // Subscribed during construction, so this observer's first value is the IDLE default.
        stateSubject.subscribe(ObserverAdapter(4, StateObserver(this, 0)))
    }

    /**
     * Stored by show before the transition is tried, so a refused show still overwrites it.
     */
    private var placement: String? = null
        private set

    final override fun getStateObservable(): Observable<Int> = stateSubject

    /**
     * Returns true only when the ad moves from IDLE to SHOW_REQUESTED; a second call returns false
     * because the state is no longer IDLE.
     */
    open fun show(placement: String, activity: Activity): Boolean {
        this.placement = placement
        return tryTransition(STATE_SHOW_REQUESTED)
    }

    final override fun getImpressionData(): ImpressionData = impressionData

    override fun isReady(): Boolean = false

    override fun isShowing(): Boolean = false

    override fun isLoading(): Boolean = false

    /**
     * A second call only logs a warning, so the subject is completed exactly once, and always
     * after DESTROYED has been emitted.
     */
    override fun destroy() {
        lock.lock()
        if (state != STATE_DESTROYED) {
            updateState(STATE_DESTROYED)
            stateSubject.onComplete()
        } else {
            val log = AdsLog.instance
            val level = Level.WARNING
            if (log.isEnabled) {
                MessageFormatter.log(logPrefix, " Already destroyed", log.logger, level)
            }
        }
        lock.unlock()
    }

    /**
     * Try to perform state change.
     * [STATE_DESTROYED] cannot be requested here, use destroy method.
     * No transition is allowed from [STATE_EXPIRED], [STATE_FAILED], [STATE_CLOSED] or [STATE_DESTROYED].
     * [STATE_EXPIRED] and [STATE_SHOW_REQUESTED] require [STATE_IDLE].
     * [STATE_SHOWING] requires [STATE_SHOW_REQUESTED].
     * [STATE_FAILED] and [STATE_CLOSED] require at least [STATE_SHOW_REQUESTED].
     * [STATE_CLICKED] requires at least [STATE_SHOWING].
     */
    internal fun tryTransition(newState: Int): Boolean {
        val log = AdsLog.instance
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(level, logPrefix + " Attempt State Transition: " + newState.getStateName())
        }

        // The rule checks and the state write run under one lock, so two threads cannot both pass
        // the same check.
        lock.lock()
        var result = false
        // Asking for the current state returns false and emits nothing.
        if (state != newState) {
            when {
                // DESTROYED is refused here even when the state differs; only destroy may set it.
                newState == STATE_DESTROYED -> {
                    val severeLevel = Level.SEVERE
                    if (log.isEnabled) {
                        MessageFormatter.log(logPrefix, " Call destroy method directly", log.logger, severeLevel)
                    }
                }
                // EXPIRED, FAILED, CLOSED and DESTROYED are terminal: any request from them
                // returns false.
                state == STATE_EXPIRED || state == STATE_FAILED || state == STATE_CLOSED || state == STATE_DESTROYED -> Unit
                newState == STATE_EXPIRED && state != STATE_IDLE -> Unit
                newState == STATE_SHOW_REQUESTED && state != STATE_IDLE -> Unit
                newState == STATE_SHOWING && state != STATE_SHOW_REQUESTED -> Unit
                // For example, FAILED from IDLE is refused because 0 < 2, while FAILED from
                // SHOWING (3) is accepted.
                newState == STATE_FAILED && state < STATE_SHOW_REQUESTED -> Unit
                // CLICKED from SHOW_REQUESTED is refused because 2 < 3; from SHOWING it is
                // accepted.
                newState == STATE_CLICKED && state < STATE_SHOWING -> Unit
                newState == STATE_CLOSED && state < STATE_SHOW_REQUESTED -> Unit
                else -> {
                    updateState(newState)
                    result = true
                }
            }
        }
        lock.unlock()
        return result
    }

    /**
     * Reads state without the lock, so the answer can be stale by the time the caller acts on it.
     */
    protected fun isActive(): Boolean = state == STATE_SHOW_REQUESTED
            || state == STATE_SHOWING
            || state == STATE_CLICKED

    /**
     * Callers hold the lock; BehaviorSubject delivers onNext on the calling thread, so observers
     * run before the lock is released.
     */
    private fun updateState(newState: Int) {
        val log = AdsLog.instance
        val level = Level.CONFIG
        if (log.isEnabled) {
            log.logger.log(level, "$logPrefix State update: ${state.getStateName()} -> ${newState.getStateName()}")
        }
        this.state = newState

        stateSubject.onNext(newState)
    }

}
