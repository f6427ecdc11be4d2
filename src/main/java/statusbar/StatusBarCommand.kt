package statusbar

import android.view.WindowManager
import com.unity3d.player.UnityPlayer

/**
 * Hides (3) or shows (4) the status bar of Unity's activity; the window is changed on the UI
 * thread.
 */
class StatusBarCommand(private val kind: Int) : Runnable {

    override fun run() {
        val activity = UnityPlayer.currentActivity ?: return
        activity.runOnUiThread {
            val window = activity.window
            if (kind == 3) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }
}
