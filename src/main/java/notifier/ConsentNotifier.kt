package notifier

import android.content.Context
import android.content.Intent
import com.lorrafen.consent2.R
import consent.gdpr.ConsentSettings
import org.json.JSONObject
import partners.PartnersData

/**
 * Tells the app's own components that the consent to ads as a whole changed: a broadcast
 * ACTION_CONSENT_CHANGED, kept inside the app's package, with the new state's name. The last state
 * told is kept in [settings], so a state is told once, also across starts.
 *
 * It also holds the AGAP partner list (Google's additional consent partners), which ships with the
 * app (res/raw/agap_partners.json): [refresh] stores its count and ids in [source].
 */
class ConsentNotifier(private val context: Context, val settings: ConsentSettings) {

    private val lastNotified = settings.stringPreference("notifiedState")

    val source = PartnersData(settings)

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

    /** Whether the partner list has been stored. */
    fun isReady(): Boolean = source.count.isSet()

    /** Reads the partner list and stores its facts; call it off the main thread. */
    fun refresh() {
        val json = context.resources.openRawResource(R.raw.agap_partners).bufferedReader().use { it.readText() }
        val partners = JSONObject(json).getJSONArray("partners")
        val ids = (0 until partners.length()).map { partners.getJSONObject(it).getInt("id") }
        source.ids.set(ids.joinToString("."))
        source.count.set(ids.size)
    }

    companion object {
        const val ACTION_CONSENT_CHANGED = ".CONSENT_CHANGED"
        const val EXTRA_STATE = "state"
    }
}
