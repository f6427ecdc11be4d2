package notifier

import android.content.Context
import android.content.Intent
import consent.gdpr.ConsentSettings

/**
 * Tells the app's own components that the consent to ads as a whole changed: a broadcast
 * ACTION_CONSENT_CHANGED, kept inside the app's package, with the new state's name. The last state
 * told is kept in [settings], so a state is told once, also across starts.
 */
class ConsentNotifier(private val context: Context, private val settings: ConsentSettings) {

    private val lastNotified = settings.stringPreference("notifiedState")

    fun notify(state: Enum<*>) {
        if (lastNotified.get() == state.name) {
            return
        }
        lastNotified.set(state.name)
        context.sendBroadcast(
            Intent(context.packageName + ACTION_CONSENT_CHANGED)
                .setPackage(context.packageName)
                .putExtra(EXTRA_STATE, state.name)
        )
    }

    companion object {
        const val ACTION_CONSENT_CHANGED = ".CONSENT_CHANGED"
        const val EXTRA_STATE = "state"
    }
}
