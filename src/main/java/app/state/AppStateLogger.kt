/*
 * Logs an app-state code at FINE level to the ad tracker logger when that logger is enabled,
 * naming background, foreground, or not implemented for any other code.
 */
package app.state

import logging.AdTrackerLogging
import java.util.logging.Level

internal object AppStateLogger {
    fun log(value: Int) {
        val log = AdTrackerLogging.logger
        if (log.isEnabled) {
            log.delegate.log(
                Level.FINE,
                "[AdApplicationTracker] " + when (value) {
                    APP_STATE_BACKGROUND -> "background"
                    APP_STATE_FOREGROUND -> "foreground"
                    else -> "Not Implemented!"
                }
            )
        }
    }
}
