package consent.easy

import base.BaseConsentManager
import consent.gdpr.ConsentSettings
import io.reactivex.Observable
import store.ConsentStore

/**
 * The easy consent (the first, simple consent screen): UNKNOWN until the user accepts it.
 */
class SettingsValidator(
    settings: ConsentSettings,
    consentStore: ConsentStore,
) : BaseConsentManager<Unit>(settings, consentStore) {

    override fun state(): EasyConsentState = super.state() as EasyConsentState

    fun currentState(): EasyConsentState = state()

    /** The state now, then each new one. */
    val source: Observable<EasyConsentState> get() = stateStore.subject.map { it as EasyConsentState }

    fun accept() = setState(EasyConsentState.ACCEPTED)
}
