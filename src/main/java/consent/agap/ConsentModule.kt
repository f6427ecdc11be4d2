package consent.agap

import notifier.ConsentNotifier
import base.BaseConsentManager
import consent.eprivacy.ConsentType
import consent.gdpr.ConsentSettings
import consent.gdpr.ConsentStatus
import partners.PartnerConsentSync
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

    /** The AGAP partners (Google's additional consent partners), by id, as [notifier] keeps them. */
    val consentSource = PartnerSource(notifier)

    /**
     * The AGAP partners that have consent: the ids of the stored additional consent string
     * (`2~ids~dv.`, see [PartnerConsentSync]); none while it is not stored.
     */
    fun processedConsents(): List<String> =
        notifier.settings.getString(PartnerConsentSync.ADDITIONAL_CONSENT)
            .split('~').getOrElse(1) { "" }.split('.').filter { it.isNotEmpty() }

    class PartnerSource(private val notifier: ConsentNotifier) {
        /** Stores the shipped list first when it is not stored yet; call it off the main thread. */
        fun fetch(): List<String> {
            if (!notifier.isReady()) {
                notifier.refresh()
            }
            return notifier.source.ids.current().split('.').filter { it.isNotEmpty() }
        }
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
