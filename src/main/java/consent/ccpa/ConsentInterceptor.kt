package consent.ccpa

import applies.AppliesProvider
import applies.Region
import base.BaseConsentManager
import ccpa.CcpaStatus
import consent.gdpr.ConsentSettings
import store.ConsentStore

/**
 * The CCPA consent (California's opt-out of the sale of data). It keeps IABUSPrivacy_String in the
 * app's default preferences: "1YNN" in California, "1YYN" once the user has opted out there, and
 * "1---" elsewhere.
 */
class ConsentInterceptor(
    private val settings: ConsentSettings,
    private val applies: AppliesProvider,
    consentStore: ConsentStore,
) : BaseConsentManager<Unit>(settings, consentStore) {

    init {
        applies.regionChanges.subscribe { writePrivacyString() }
    }

    override fun state(): CcpaConsentState = super.state() as CcpaConsentState

    fun currentState(): CcpaConsentState = state()

    fun accept() = update(CcpaConsentState.ACCEPTED)

    fun reject() = update(CcpaConsentState.REJECTED)

    /** The choice as the consent screens read and set it: only an opt-out is "do not sell". */
    var ccpaStatus: CcpaStatus
        get() = if (state() == CcpaConsentState.REJECTED) CcpaStatus.REJECTED else CcpaStatus.ACCEPTED
        set(value) = if (value.isDnso) reject() else accept()

    private fun update(value: CcpaConsentState) {
        setState(value)
        writePrivacyString()
    }

    private fun writePrivacyString() {
        val value = if (applies.region == Region.US_CA) {
            if (state() == CcpaConsentState.REJECTED) "1YYN" else "1YNN"
        } else {
            "1---"
        }
        settings.setString("IABUSPrivacy_String", value)
    }
}
