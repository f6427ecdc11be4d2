package anr

import android.os.Handler
import android.os.Looper
import io.reactivex.functions.Action

/**
 * Blocks the main thread for the given seconds, so that the system reports an ANR.
 */
class AnrAction(private val seconds: Int) : Action {

    override fun run() {
        Handler(Looper.getMainLooper()).post {
            Thread.sleep(seconds * 1000L)
        }
    }
}
