package consent.agap

import notifier.ConsentNotifier
import base.BaseConsentManager
import consent.eprivacy.ConsentType
import consent.gdpr.ConsentSettings
import consent.gdpr.ConsentStatus
import partners.TimeConfig
import store.ConsentStore

/**
 * The consent to ads as a whole: GDPR (vendors and partners) and e-privacy (analytics) together.
 * ACCEPTED when both are accepted, REJECTED when both are rejected, PARTIAL for any other mix,
 * UNKNOWN until both are given. It follows every change that the shared [ConsentStore] reports.
 */
class ConsentModule(
    consentStore: ConsentStore,
    settings: ConsentSettings,
    private val gdprSettings: ConsentSettings,
    val notifier: ConsentNotifier,
    private val privacy: consent.eprivacy.ConsentManager,
    private val partners: TimeConfig,
) : BaseConsentManager<Unit>(settings, consentStore) {

    init {
        update()
        consentStore.changes.filter { it !== this }.subscribe { update() }
    }

    override fun state(): AgapConsentState = super.state() as AgapConsentState

    fun currentState(): AgapConsentState = state()

    /** The ads partners outside the IAB list, which the AGAP consent covers. */
    val consentSource = PartnerSource(partners)

    /**
     * Each AGAP partner's consent: given while the GDPR consent is accepted, as the partners are
     * asked together with the IAB vendors.
     */
    fun processedConsents(): Map<String, Boolean> {
        val granted = gdprSettings.statePreference().get() == ConsentStatus.ACCEPTED
        return consentSource.fetch().associateWith { granted }
    }

    /** The partners as the app ships them ([TimeConfig.boolPartnerList]), by name. */
    class PartnerSource(private val partners: TimeConfig) {
        fun fetch(): List<String> = partners.boolPartnerList
    }

    private fun update() {
        val gdpr = gdprSettings.statePreference().get()
        val eprivacy = privacy.state
        val value = when {
            gdpr == ConsentStatus.UNKNOWN || eprivacy == ConsentType.UNKNOWN -> AgapConsentState.UNKNOWN
            gdpr == ConsentStatus.ACCEPTED && eprivacy == ConsentType.ACCEPTED -> AgapConsentState.ACCEPTED
            gdpr == ConsentStatus.REJECTED && eprivacy == ConsentType.REJECTED -> AgapConsentState.REJECTED
            else -> AgapConsentState.PARTIAL
        }
        if (value != state()) setState(value)
        notifier.notify(value)
    }
}
