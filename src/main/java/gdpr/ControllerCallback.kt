package gdpr

import R.AdController2
import consent.eprivacy.ConsentManager as PrivacyConsentManager
import consent.eprivacy.ConsentType
import consent.gdpr.ConsentStatus
import consent.gdpr.GdprConsentManager
import consent.gdpr.GdprConsentStateInfo
import logging.LogConfig
import partners.TimeConfigurator
import persistence.ConsentPersistence
import java.util.logging.Level

/**
 * The consent controller's callbacks, one per [kind], on the controller that ConsentComponent
 * fills: store holds the GDPR manager, calendar the e-privacy manager, logger the vendor list
 * state factory, session the partners' state builder, providers the persistence. They keep the
 * stored consent whole: an ACCEPTED state without its time, a decision without its partners'
 * states, and decisions not yet on disk.
 */
class ControllerCallback(private val controller: AdController2, private val kind: Int) : (Any?) -> Any? {

    private val gdpr get() = controller.store as GdprConsentManager
    private val privacy get() = controller.calendar as PrivacyConsentManager
    private val partnersState get() = controller.session as TimeConfigurator
    private val persistence get() = controller.providers as ConsentPersistence

    override fun invoke(value: Any?): Any? = when (kind) {
        // GDPR settings changed: they go to disk.
        0 -> persistence.flush(value as consent.gdpr.ConsentSettings)
        // E-privacy type updates count once a decision is made.
        1 -> value != ConsentType.UNKNOWN
        // The first e-privacy decision: analytics consent counts again for it.
        2 -> privacy.refreshAnalytics()
        // E-privacy changed: its settings are the ones to write.
        3 -> privacy.moduleSettings
        4 -> persistence.flush(value as consent.gdpr.ConsentSettings)
        // Repair of an ACCEPTED state stored without its time and state: setting it again
        // records both. Anything else (the fallback of a failed read) is left alone.
        5 -> if (value == ConsentStatus.ACCEPTED) {
            log("accepted state restored")
            gdpr.setState(ConsentStatus.ACCEPTED)
            persistence.flush(gdpr.settings)
        } else {
            false
        }
        // The flow moved on: the GDPR state as it is stored now.
        6 -> gdpr.toStatePair()
        7 -> completePartners(value as Pair<*, *>)
        // GDPR changed: its settings are the ones to write.
        8 -> gdpr.settings
        else -> throw IllegalArgumentException("Unknown controller callback $kind")
    }

    /**
     * A decided GDPR state with no partners' states stored gets them: every partner with the
     * decision (accepted or not).
     */
    private fun completePartners(pair: Pair<*, *>): Boolean {
        val status = pair.first as ConsentStatus
        val info = pair.second as GdprConsentStateInfo
        if ((status != ConsentStatus.ACCEPTED && status != ConsentStatus.REJECTED) ||
            info.adsPartnerListStateInfo != null
        ) {
            return false
        }
        log("partners' states filled for $status")
        val partners = partnersState.createState(gdpr.partnerList.items, status == ConsentStatus.ACCEPTED)
        gdpr.saveConsentData(status, null, null, partners)
        return persistence.flush(gdpr.settings)
    }

    private fun log(message: String) {
        val log = LogConfig.log
        if (log.enabled) {
            log.logger.log(Level.CONFIG, "[ConsentController] $message")
        }
    }
}
