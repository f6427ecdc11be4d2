// Stand-in for the Amazon Publisher Services SDK info: the device and client fields that perf
// metrics carry (null until the ad code sets them), the app version, and the SDK's log.
package app.sdk

import android.util.Log

object SdkInfoHolder {

    class DeviceInfo {
        @JvmField var pcv: String? = null
        @JvmField var pc: String? = null
        @JvmField var ds: String? = null
        @JvmField var dt: String? = null
        @JvmField var ct: String? = null
    }

    class ClientInfo {
        @JvmField var cv: String? = null
    }

    @JvmField val deviceInfo = DeviceInfo()

    @JvmField val clientInfo = ClientInfo()

    @JvmField var av: String? = null

    /** Logs at error level; level and category are the SDK's codes. */
    @JvmStatic
    fun log(level: Int, category: Int, message: String, error: Throwable?) {
        Log.e("SdkInfoHolder", "[$level/$category] $message", error)
    }
}
