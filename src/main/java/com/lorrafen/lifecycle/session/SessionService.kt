package com.lorrafen.lifecycle.session

import android.app.Service
import android.content.Intent
import android.os.IBinder

import registry.ServiceRegistry

import activity.ActivityTracker

import sessionlog.SessionLogs

import app.session2.SessionManager as SessionTrackerInternal

import java.util.logging.Level

/**
 * Stops the current session immediately when the app's task is removed from the list of
 * recent apps, unless the app is still active.
 */
class SessionService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Not restarted by the system after being killed; it exists only to receive onTaskRemoved.
        return START_NOT_STICKY
    }

    /**
     * Does nothing unless the tracker is a SessionTrackerInternal.
     */
    override fun onTaskRemoved(intent: Intent?) {
        (ServiceRegistry.instance.get() as ServiceRegistry).sessionTracker().let { tracker ->
            if (tracker is SessionTrackerInternal) {
                // A current activity means the app is still in use, so the session keeps running.
                if ((tracker.activityTracker as ActivityTracker).currentActivity() != null) {
                    val logger = SessionLogs.logger
                    val level = Level.FINE
                    if (logger.isEnabled) {
                        logger.delegate.log(level, "[Session] Force stop skipped, app is active")
                    }
                } else {
                    val logger = SessionLogs.logger
                    val level = Level.INFO
                    if (logger.isEnabled) {
                        logger.delegate.log(level, "[Session] Force stop")
                    }
                    // drop pending handler messages and switch the session to the stopped state
                    tracker.handler.removeMessages(100500)
                    tracker.transitionTo(104)
                }
            }
        }
    }
}
