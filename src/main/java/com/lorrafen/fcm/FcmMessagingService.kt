/*
 * Receives refreshed Firebase Cloud Messaging tokens, logs the refresh when logging is enabled,
 * and stores the token in the tracker preference from the startup initializer.
 */
package com.lorrafen.fcm

import fcmlog.FcmLogs

import app.startup.StartupInitializer

import com.google.firebase.messaging.FirebaseMessagingService

import java.util.logging.Level

open class FcmMessagingService : FirebaseMessagingService() {

    /**
     * Final, so subclasses cannot skip storing the token.
     */
    final override fun onNewToken(token: String) {
        val fcm = StartupInitializer.FACTORY.get<StartupInitializer>(this.applicationContext)
        val logger = FcmLogs.logger
        val level = Level.INFO
        if (logger.isEnabled) {
            logger.delegate.log(level, "Token refreshed")
        }
        fcm.tracker.tokenPreference.set(token)
    }
}
