package adnetwork

import callback.IntentCallback
import com.amazon.device.ads.AdRegistration
import com.facebook.ads.AdSettings
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.ironsource.mediationsdk.IronSource
import com.lorrafen.ads.AdNetwork
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.moloco.sdk.publisher.Moloco
import com.renlarix.sdk.RenlaRixSettings
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.VunglePrivacySettings
import consent.ConsentState
import io.bidmachine.BidMachine
import net.pubnative.lite.sdk.HyBid

/**
 * The consent consumers and test-mode switches of the ad network fragments, one member per network.
 * Each hands the value it is given to that network's SDK.
 */
object AdNetworkConsents {

    /** Turns the Mintegral SDK's test mode on or off. */
    val mintegralEnableTesting: IntentCallback = { enabled ->
        MBridgeSDKFactory.getMBridgeSDK().setTestMode(enabled as Boolean)
    }

    /** Turns the Meta Audience Network SDK's test mode on or off. */
    val facebookEnableTesting: IntentCallback = { enabled ->
        AdSettings.setTestMode(enabled as Boolean)
    }

    /** Turns the Inneractive SDK's test mode on or off. */
    val inneractiveEnableTesting: IntentCallback = { enabled ->
        InneractiveAdManager.setTestMode(enabled as Boolean)
    }

    /**
     * Tells Amazon whether the user granted it, when GDPR applies; otherwise that no consent is
     * defined.
     */
    val amazonIabConsumer: IntentCallback = { value ->
        val consent = value as ConsentState
        AdRegistration.setConsentStatus(
            when {
                !consent.isGdprApplied -> AdRegistration.ConsentStatus.CONSENT_NOT_DEFINED
                consent.isGranted(AdNetwork.AMAZON.value) -> AdRegistration.ConsentStatus.EXPLICIT_YES
                else -> AdRegistration.ConsentStatus.EXPLICIT_NO
            }
        )
    }

    /** Turns Amazon's test mode on or off. */
    val amazonEnableTesting: IntentCallback = { enabled ->
        AdRegistration.enableTesting(enabled as Boolean)
    }

    /** Turns the BidMachine SDK's test mode on or off. */
    val bidMachineEnableTesting: IntentCallback = { enabled ->
        BidMachine.setTestMode(enabled as Boolean)
    }

    /** Hands the user's yes or no to IronSource. */
    val ironSourceBoolConsumer: IntentCallback = { granted ->
        IronSource.setConsent(granted as Boolean)
    }

    /** Turns IronSource's test suite on or off. */
    val ironSourceEnableTesting: IntentCallback = { enabled ->
        IronSource.setMetaData("is_test_suite", if (enabled as Boolean) "enable" else "disable")
    }

    /** Turns the Moloco SDK's test mode on or off. */
    val molocoEnableTesting: IntentCallback = { enabled ->
        Moloco.setTestMode(enabled as Boolean)
    }

    /** Turns the HyBid (Pubnative) SDK's test mode on or off. */
    val pubnativeEnableTesting: IntentCallback = { enabled ->
        HyBid.setTestMode(enabled as Boolean)
    }

    /** Turns the RenlaRix SDK's test mode on or off. */
    val renlaRixEnableTesting: IntentCallback = { enabled ->
        RenlaRixSettings.setTestMode(enabled as Boolean)
    }

    /** Turns Unity Ads' test mode on or off. */
    val unityEnableTesting: IntentCallback = { enabled ->
        SdkProperties.setTestMode(enabled as Boolean)
    }

    /** Hands the user's yes or no to Vungle as its GDPR opt-in. */
    val vungleBoolConsumer: IntentCallback = { granted ->
        VunglePrivacySettings.setGDPRStatus(granted as Boolean, null)
    }
}
