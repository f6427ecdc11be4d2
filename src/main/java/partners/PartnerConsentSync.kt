package partners

import consent.agap.ConsentModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gives consent to every AGAP partner once all ads consent is accepted: the additional consent
 * string (`2~ids~dv.`) goes to the IAB keys, where the ad SDKs read it.
 */
class PartnerConsentSync(private val module: ConsentModule) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        val notifier = module.notifier
        if (!notifier.isReady()) {
            notifier.refresh()
        }
        notifier.settings.setString(ADDITIONAL_CONSENT, "2~" + notifier.source.ids.current() + "~dv.")
    }

    companion object {
        const val ADDITIONAL_CONSENT = "IABTCF_AddtlConsent"
    }
}
