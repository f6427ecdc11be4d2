/*
 * Holds one session's id and vid with its lifecycle state, logging each change and mirroring it
 * into a StateFlow for observers. Once a session is STOPPED it can never change state again, so a
 * new Session object must be built to go on.
 */
package app.session2

import java.util.logging.Level
import kotlinx.coroutines.flow.MutableStateFlow
import logging.LogHolder

internal class Session(
	pair: Pair<Int, Int>,
	state: Int,
) : SessionHolder {
	companion object {
		const val STARTED = 101
		const val MAY_STOP = 102
		const val MERGED = 103
		const val STOPPED = 104
	}

	override val id = pair.first
	val vid = pair.second

	var state: Int = state
		private set

	val stateFlow = MutableStateFlow(state)

	init {
		val log = LogHolder.log
		if (log.isEnabled) {
			log.delegate.log(Level.INFO, toString())
		}
	}

	fun setState(value: Int) {
		// This also applies to a session constructed as STOPPED, which is why SessionManager
		// replaces its session instead of restarting it.
		require(state != STOPPED) {
			"Unable to change Session state after it was finished"
		}

		state = value
		val log = LogHolder.log
		if (log.isEnabled) {
			log.delegate.log(Level.INFO, toString())
		}

		stateFlow.value = value
	}

	override fun toString(): String {
		// Any value outside the four constants still prints, labelled "Not Implemented!".
		val logState = when (state) {
			STARTED -> "Started"
			MAY_STOP -> "May_stop"
			MERGED -> "Merged"
			STOPPED -> "Stopped"
			else -> "Not Implemented!"
		}

		return "[Session] $logState: id=$id, vid=$vid"
	}
}
