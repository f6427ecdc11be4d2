/*
 * Drives one current session through STARTED, MAY_STOP, MERGED and STOPPED in response to
 * activity-count changes and screen-unlock broadcasts. Both listeners call transitionTo. It checks
 * the allowed moves, updates or replaces the session, and then acts on the state it ends in. That
 * means starting or stopping SessionService, or posting or cancelling a delayed SHUTDOWN_SESSION
 * on the main-looper handler. Ten seconds in MAY_STOP without a merge ends the session through
 * handleMessage. The current session, its id and its state are published through stateFlow,
 * sessionCounter and observeState.
 */
package app.session2

import activity.ActivityState
import activity.ActivityTracker
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import com.lorrafen.lifecycle.session.SessionService
import flows.OperatorFlow
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.LogHolder
import receiver.ReceiverFlow
import scopes.AppScope
import settings.SettingsHolder

internal class SessionManager(
	context: Context,
	activityState: ActivityState
) : SessionTracker, Handler.Callback {

	companion object {
		private const val SHUTDOWN_SESSION = 100500
		private const val STOP_ANALYTICS = 100501
	}

	val activityTracker: ActivityTracker = activityState
	private val application = context.applicationContext as Application
	val handler: Handler = Handler(Looper.getMainLooper(), this)
	private val prefsHolder = SettingsHolder(context, 9)
	private val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
	private val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
	private val sessionTimeoutMs = 10_000L

	/**
	 * Begins as a STOPPED session rebuilt from the stored id and vid, so the first STARTED request
	 * creates a fresh session from nextIds.
	 */
	override var session = Session(
		Pair(
			(prefsHolder.preferences as SharedPreferences).getInt("wemkePJ82HMtV4dE", 0),
			prefsHolder.currentVid()
		),
		Session.STOPPED
	)
	/**
	 * Changes only when a new Session replaces the old one, which makes flatMapLatest in
	 * observeState switch to that session's state flow.
	 */
	private val stateFlow = MutableStateFlow(session)
	val sessions: Flow<Session> get() = stateFlow
	/** The current session's number; each new session counts one up. */
	val sessionCounter = MutableStateFlow(session.id)
	private val screenEvents: Flow<Intent>
	private var screenJob: Job?

	override fun observeState(): Flow<Int> =
		stateFlow.flatMapLatest(SessionFlowSelector)

	init {
		// initializing screen state listener
		val receiverFilter = IntentFilter().apply {
			addAction(Intent.ACTION_USER_PRESENT)
		}
		val receiverFlow = ReceiverFlow(context, receiverFilter)
		val eventFlow = flow {
			emitAll(receiverFlow)
		}.flowOn(Dispatchers.Main)
		// An unlock starts a session only while at least one activity is counted, and transitionTo
		// still refuses if the screen reads as locked.
		screenEvents = OperatorFlow(eventFlow, this, 11).onEach { intent ->
			if (intent.action == Intent.ACTION_USER_PRESENT) {
				if ((activityTracker as ActivityState).activityCount > 0) {
					val log = LogHolder.log
					if (log.isEnabled) {
						log.delegate.log(Level.FINE, "[Screen] received ACTION_USER_PRESENT")
					}
					transitionTo(Session.STARTED)
				}
			}
		}
		// Kept so that STOP_ANALYTICS can cancel the screen listener on its own, while the
		// activity listener keeps running.
		screenJob = screenEvents.launchIn(AppScope.scope)

		// initializing app state listener from activity tracker
		activityState.activities.asSharedFlow().onEach { activitiesMap ->
			if (!isSessionActive()) {
				synchronized(this@SessionManager) {
					// trying to start session if activity started
					if (activitiesMap.values.any { it < 0 }) {
						transitionTo(Session.STARTED)
					}
				}
			} else if (activitiesMap.values.all { it >= 0 }) {
				// With no negative count left, an active session heads toward stopping. With any
				// negative count it is sent STARTED, which turns a pending MAY_STOP into MERGED.
				synchronized(this@SessionManager) {
					transitionTo(Session.MAY_STOP)
				}
			} else {
				synchronized(this@SessionManager) {
					transitionTo(Session.STARTED)
				}
			}
		}.launchIn(AppScope.scope)
	}

	/**
	 * A missing PowerManager counts as interactive, and a missing KeyguardManager counts as
	 * unlocked.
	 */
	fun isScreenUnlocked(): Boolean {
		val isInteractive = powerManager == null || powerManager.isInteractive
		val log = LogHolder.log
		if (log.isEnabled) {
			log.delegate.log(Level.FINE, "[Screen] interactive: $isInteractive")
		}
		val isLocked = keyguardManager != null && keyguardManager.isKeyguardLocked
		if (log.isEnabled) {
			log.delegate.log(Level.FINE, "[Screen] locked: $isLocked")
		}
		return isInteractive && !isLocked
	}

	/**
	 * MAY_STOP and MERGED both count as active.
	 */
	fun isSessionActive() = session.state != Session.STOPPED

	/**
	 * Callers already holding the monitor via synchronized(this@SessionManager) can enter, because
	 * JVM monitors are reentrant; this also allows the recursive calls below.
	 */
	@Synchronized
	fun transitionTo(state: Int) {

		if (state == session.state) {
			return
		}

		// Keeps a session from starting while the screen is off or locked.
		if (state == Session.STARTED && !isScreenUnlocked()) {
			return
		}

		// From STOPPED only STARTED may continue, so a stray MAY_STOP or MERGED is dropped.
		if (session.state == Session.STOPPED &&
			state != Session.STARTED
		) {
			return
		}

		when (session.state) {
			Session.STARTED -> {
				if (state == Session.STOPPED) {
					// STARTED to STOPPED first passes through MAY_STOP, which posts a shutdown
					// message. The STOPPED branch below then removes that message and stops the
					// service.
					transitionTo(Session.MAY_STOP)
				}
				session.setState(state)
			}

			Session.MAY_STOP -> {
				if (state == Session.STARTED) {
					// Example: a session in MAY_STOP gets STARTED back within 10 s. It becomes
					// MERGED, and the pending shutdown is cancelled below.
					session.setState(Session.MERGED)
				} else {
					session.setState(state)
				}
			}

			Session.MERGED -> {
				if (state == Session.STARTED) {
					// Returns before the side effects, so the session stays MERGED and the service
					// is not started again.
					return
				} else {
					if (state == Session.STOPPED) {
						transitionTo(Session.MAY_STOP)
					}
					session.setState(state)
				}
			}

			Session.STOPPED -> {
				// only STARTED can reach here
				session = Session(prefsHolder.nextIds(), state = Session.STARTED)
				stateFlow.value = session
				sessionCounter.value = session.id
			}
		}

		// Acts on the state the session ended in, not on the state that was requested.
		when (session.state) {
			Session.STARTED -> {
				application.startService(
					Intent(
						application,
						SessionService::class.java
					)
				)
			}

			Session.MAY_STOP -> {
				// launching delayed session stop
				handler.removeMessages(SHUTDOWN_SESSION)
				// Removing first keeps at most one pending shutdown, so each entry into MAY_STOP
				// restarts the full 10 s timer.
				handler.sendEmptyMessageDelayed(SHUTDOWN_SESSION, sessionTimeoutMs)
			}

			Session.MERGED -> {
				// canceling session stop
				handler.removeMessages(SHUTDOWN_SESSION)
			}

			Session.STOPPED -> {
				handler.removeMessages(SHUTDOWN_SESSION)
				application.stopService(
					Intent(
						application,
						SessionService::class.java
					)
				)
			}
		}
	}

	override fun handleMessage(msg: Message): Boolean {
		when (msg.what) {
			SHUTDOWN_SESSION -> {
				// Reached only if the session stayed in MAY_STOP for the whole timeout, because
				// entering MERGED or STOPPED removes this message.
				transitionTo(Session.STOPPED)
			}

			STOP_ANALYTICS -> {
				// stops listening for screen events
				screenJob?.cancel()
				screenJob = null
			}
		}

		return false
	}
}
