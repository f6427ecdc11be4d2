/*
 * Forwards app-state and session-state changes to Unity and lets Unity read the current session
 * id. LifecycleInit starts two flows on an unconfined scope. Each change is put in a parameter
 * map, turned into a string by AdapterDelegate and posted through the Unity bridge handler as an
 * ELApplicationStateChanged or ELSessionStateChanged message. An error ends its stream after a
 * SEVERE log, while the other stream keeps running.
 */
package com.lorrafen.lifecycle.unity

import app.state.AppStateTracker

import registry.ServiceLookup
import registry.ServiceRegistry

import app.support.AdapterDelegate

import sessionlog.SessionLogs

import app.session2.Session
import app.session2.SessionManager as SessionTrackerInternal

import java.util.logging.Level

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import unitybridge.Flattening as UnityBridge

import kotlinx.coroutines.Dispatchers

import com.lorrafen.unity.UnityScopes

import com.lorrafen.unity.MessageDispatchRunnable

object LifecyclePlugin {

    val sessionTracker: ServiceLookup = ServiceRegistry.instance.get()

    /**
     * Each call launches two new collectors, so calling it twice posts every change twice.
     */
    @JvmStatic
    fun LifecycleInit() {
        val registry = sessionTracker as ServiceRegistry

        // App state stream
        val appStateStream = (registry.appStateTracker as AppStateTracker).buildStateFlow(false)
            .map { if (it == 100) "background" else "foreground" }
            .onEach { state ->
                val params = HashMap<String, Any>()
                // State 100 gives "background"; any other value, such as 101, gives "foreground".
                params["state"] = state
                val payload = AdapterDelegate(params).toString()
                val message = MessageDispatchRunnable("ELApplicationStateChanged", payload, 0)
                // If the bridge handler is null, the message is dropped.
                UnityBridge.handler?.post(message)
            }
            .catch { error ->
                val logger = SessionLogs.logger
                val level = Level.SEVERE
                if (logger.isEnabled) {
                    logger.delegate.log(level, "Error received in stream ELApplicationStateChanged", error)
                }
            }
        // Unconfined starts collection on the calling thread and resumes on whichever thread
        // emits.
        val dispatcher = Dispatchers.Unconfined
        val exceptionHandler = UnityScopes.Infinity
        appStateStream.launchIn(CoroutineScope(dispatcher + exceptionHandler))

        // Session stream
        val sessionStream = (registry.sessionManager as SessionTrackerInternal).observeState()
            .map { ((sessionTracker as ServiceRegistry).sessionManager as SessionTrackerInternal).session }
            .onEach { session ->
                val state = when ((session as Session).state) {
                    // Codes outside 101 to 104 are reported as "UNKNOWN".
                    101 -> "started"
                    102 -> "may_stop"
                    103 -> "merged"
                    104 -> "stopped"
                    else -> "UNKNOWN"
                }
                // The emitted value is discarded by map, so id and state come from the session
                // held by the registry when the change is observed.
                val params = HashMap<String, Any>()
                params["id"] = (session as Session).id
                params["state"] = state
                val payload = AdapterDelegate(params).toString()
                val message = MessageDispatchRunnable("ELSessionStateChanged", payload, 0)
                UnityBridge.handler?.post(message)
            }
            .catch { error ->
                val logger = SessionLogs.logger
                val level = Level.SEVERE
                if (logger.isEnabled) {
                    logger.delegate.log(level, "Error received in stream ELSessionStateChanged", error)
                }
            }
        // The scope is not kept, so nothing here cancels either collector.
        sessionStream.launchIn(CoroutineScope(dispatcher + exceptionHandler))

    }

    @JvmStatic
    fun GetCurrentSessionId(): Int {
        // Returns the id of whatever session the manager holds at the time of the call.
        return ((sessionTracker as ServiceRegistry).sessionManager as SessionTrackerInternal).session.id
    }

}
