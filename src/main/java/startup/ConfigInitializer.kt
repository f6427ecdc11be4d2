package startup

import app.consent4.ConsentManager
import io.reactivex.functions.Action
import retry.ConfigRetryPolicy
import settings.SettingsStore

/**
 * Start-up work that runs off the main thread, chosen by `kind`.
 * Kind 11: `target` is a ConsentManager, whose settings store (opened from its context) and retry
 * policy are made here.
 */
class ConfigInitializer(private val target: Any, private val kind: Int) : Action {

    override fun run() {
        when (kind) {
            11 -> {
                val manager = target as ConsentManager
                manager.settings = SettingsStore(manager.context)
                manager.consentRepository = ConfigRetryPolicy()
            }
        }
    }
}
