package device

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.session2.SessionTracker

/**
 * What the safety checks read of the device: its memory state, the user's identification and the
 * session.
 */
class DeviceInfo(val application: Application, val identification: Any?, val sessionTracker: SessionTracker) {

    /**
     * Whether the system counts the device as low on memory now.
     */
    fun isLowMemory(): Boolean {
        val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.lowMemory
    }
}
