package adnetwork

import callback.IntentCallback
import com.inmobi.sdk.InMobiSdk

/**
 * The InMobi fragment's test-mode switch; its IAB consent goes through SwitchingCallback.
 */
object InMobiConsents {

    /** Turns the InMobi SDK's test mode on or off. */
    val enableTesting: IntentCallback = { enabled ->
        InMobiSdk.setTestMode(enabled as Boolean)
    }
}
