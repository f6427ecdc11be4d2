package adnetwork

import callback.IntentCallback
import com.ogury.sdk.Ogury

/**
 * The Ogury fragment's test-mode switch; its IAB consent goes through ConsentLambda kind 6.
 */
object OguryConsents {

    /** Turns the Ogury SDK's test mode on or off. */
    val enableTesting: IntentCallback = { enabled ->
        Ogury.setTestMode(enabled as Boolean)
    }
}
