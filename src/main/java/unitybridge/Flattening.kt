package unitybridge

import android.app.Activity
import android.os.Handler
import com.lorrafen.unity.JavaMessageHandler

/**
 * Where the plug-ins' messages to the game go: the handler that UnityInit keeps, and the Android
 * Handler that MessageDispatchRunnable is posted to.
 */
object Flattening {

    @JvmField
    var messageHandler: JavaMessageHandler? = null

    @JvmField
    var handler: Handler? = null

    /**
     * True when the activity is finishing or already destroyed, so no screen should be opened on it.
     */
    @JvmStatic
    fun isActivityClosing(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
