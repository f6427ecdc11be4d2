package adnetwork

import callback.IntentCallback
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
}
