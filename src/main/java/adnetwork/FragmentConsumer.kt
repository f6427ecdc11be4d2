package adnetwork

import com.lorrafen.ads.fragmentation.RenlaRixFragment
import com.renlarix.sdk.RenlaRixSettings
import consent.ConsentState

/**
 * The RenlaRix fragment's IAB consent consumer: where GDPR applies, whether the user granted the
 * network; where CCPA applies, the US privacy string.
 */
class FragmentConsumer(private val fragment: RenlaRixFragment) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val consent = value as ConsentState
        if (consent.isGdprApplied) {
            RenlaRixSettings.setUserConsent(consent.isGranted(fragment.adNetwork.value))
        }
        if (consent.isCcpaApplied) {
            RenlaRixSettings.setUsPrivacyString(consent.usPrivacyString)
        }
        return Unit
    }
}
