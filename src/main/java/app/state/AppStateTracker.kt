/*
 * Keeps the app's foreground or background state in one state flow that starts as background. The
 * constructor picks one of two feeds for it: session state changes, or values derived from a
 * consent holder's event flow. Both feeds pass through updateState, which ignores repeats and logs
 * each real change at INFO before storing it. buildStateFlow hands out read-only views of that
 * flow, keeping or dropping the current value by mode and flag. Only the session constructor also
 * sends later changes to AppStateLogger.
 */
package app.state

import android.app.Application
import android.content.Context
import app.consent.ConsentSourceHolder
import app.coroutines.Scopes
import app.coroutines.TrackerScopes
import app.session2.SessionManager
import app.session2.SessionTracker
import app.state.AppStateCollector
import flows.DerivedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.ApplicationLogging
import java.util.logging.Level

/**
 * Codes shared by the tracker and AppStateLogger; both log any other value as not implemented.
 */
internal const val APP_STATE_BACKGROUND = 100
internal const val APP_STATE_FOREGROUND = 101

/**
 * Set once by the constructor and read only by buildStateFlow to decide whether the current value
 * is kept.
 */
private const val SESSION_FLOW = 0
private const val CONSENT_FLOW = 1

class AppStateTracker : AppStateCollector {
    private val mode: Int
    /**
     * Starts as background, so isForeground is false until a feed reports foreground.
     */
    private val stateFlow = MutableStateFlow(APP_STATE_BACKGROUND)
    private val application: Application

    override val isForeground: Boolean get() = stateFlow.value == APP_STATE_FOREGROUND

    override val state: MutableStateFlow<Int> get() = stateFlow

    /**
     * Tracks the app state reported by the session tracker and logs every change after the initial one.
     */
    constructor(application: Application, sessionTracker: SessionTracker) {
        mode = SESSION_FLOW
        this.application = application

        // A started or merged session (101, 103) is foreground; may-stop and stopped are background.
        (sessionTracker as SessionManager).observeState()
            .onEach { updateState(if (it == 101 || it == 103) APP_STATE_FOREGROUND else APP_STATE_BACKGROUND) }
            .launchIn(Scopes.appScope)
        buildStateFlow(false)
            .onEach { AppStateLogger.log(it) }
            .launchIn(Scopes.appScope)
    }

    /**
     * Tracks the app state derived from the event flow of [consentSourceHolder].
     */
    constructor(context: Context, consentSourceHolder: ConsentSourceHolder) {
        mode = CONSENT_FLOW
        application = context.applicationContext as Application
        // Each derived value goes to updateState unchanged, with no mapping as in the session
        // constructor, and is collected on the tracker scope rather than the app scope.
        DerivedFlow(consentSourceHolder.eventFlow.asSharedFlow(), consentSourceHolder, 10)
            .onEach { updateState(it) }
            .launchIn(TrackerScopes.scope)
    }

    // Without includeControlled the current value is skipped; in consent mode it is only kept while in foreground.
    override fun buildStateFlow(includeControlled: Boolean): Flow<Int> = when (mode) {
            SESSION_FLOW -> if (includeControlled) {
                    stateFlow.asStateFlow()
                } else {
                    stateFlow.asStateFlow().drop(1)
                }
            else -> if (includeControlled) {
                    // isForeground is read when buildStateFlow is called, not when the flow is
                    // collected. Example: called in background, the current 100 is dropped and the
                    // first item is the later change to 101; called in foreground, the current 101
                    // is emitted first.
                    stateFlow.asStateFlow().drop(if (!isForeground) 1 else 0)
                } else {
                    stateFlow.asStateFlow().drop(1)
                }
        }

    companion object {
        private fun AppStateTracker.updateState(newState: Int) {
            // An equal value returns early, so repeats neither log nor reassign the flow.
            if (newState != this.stateFlow.value) {
                val log = ApplicationLogging.logger
                if (log.isEnabled) {
                    log.delegate.log(
                        Level.INFO,
                        "[Application] " + when (newState) {
                            APP_STATE_BACKGROUND -> "background"
                            APP_STATE_FOREGROUND -> "foreground"
                            else -> "Not Implemented!"
                        }
                    )
                }
                // The change is logged before it is stored, so the INFO line precedes any emission
                // to collectors.
                this.stateFlow.value = newState
            }
        }
    }
}
