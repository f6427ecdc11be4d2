package adnetwork

import com.lorrafen.ads.fragmentation.MolocoFragment
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import consent.ConsentState

/**
 * The Moloco fragment's IAB consent consumer: tells Moloco whether the user granted it where GDPR
 * applies, and whether not to sell their data where CCPA applies; a flag whose rule doesn't apply
 * stays unset.
 */
class MolocoConsumer(private val fragment: MolocoFragment) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val consent = value as ConsentState
        val granted = consent.isGranted(fragment.adNetwork.value)
        MolocoPrivacy.setPrivacy(
            MolocoPrivacy.PrivacySettings(
                if (consent.isGdprApplied) granted else null,
                null,
                if (consent.isCcpaApplied) !granted else null
            )
        )
        return Unit
    }
}
