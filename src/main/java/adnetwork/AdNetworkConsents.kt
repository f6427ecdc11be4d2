package adnetwork

import callback.IntentCallback
import com.facebook.ads.AdSettings
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.mbridge.msdk.out.MBridgeSDKFactory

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
}
