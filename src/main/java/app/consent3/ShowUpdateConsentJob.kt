/*
 * Opens the consent screen in update mode on top of the activity that the consent controller's
 * tracker reports as current. The received step is not inspected.
 */
package app.consent3

import app.consent.flow.ConsentOpenMode
import app.support.isAlive
import com.lorrafen.consent2.ui.consent.ConsentActivity
import logging.LogConfig
import java.util.logging.Level

class ShowUpdateConsentJob(
    private val manager: ConsentManager2
) : suspend (ConsentStep) -> Unit {

    override suspend fun invoke(step: ConsentStep) {
        val log = LogConfig.LOGGER
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] detected update consent should be shown")
        }
        val activity = manager.consentController.activityTracker.currentActivity()
        // With no current activity, or one that isAlive rejects, the call returns without showing
        // anything.
        val actualActivity = activity?.takeIf {
            it.isAlive()
        } ?: return

        ConsentActivity.show(actualActivity, ConsentOpenMode.UPDATE)
    }
}
