package threads

import android.os.Handler
import android.os.Looper
import unitybridge.Flattening

/**
 * The threads that the plug-in's calls come in on and its messages go out on.
 */
object ThreadUtils {

    /**
     * The handler that UnityInit keeps for messages to the game, or null before it ran.
     */
    @JvmStatic
    val handler: Handler?
        get() = Flattening.handler

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
