package interstitialsafety

import android.app.Application
import connection.ConnectionInfo
import interstitial.ShowLimit
import interstitialinfo.InterstitialInfo

/**
 * The interstitial's safety limit: the device checks of [checker], with the connection, the
 * device monitor and the interstitial's info beside them, and the config API and identification
 * that the ads module was given.
 */
class SafetyController(
    val application: Application,
    val configApi: Any?,
    val identification: Any?,
    val connectionInfo: ConnectionInfo,
    val checker: SafetyChecker,
    val monitor: SafetyMonitor,
    val info: InterstitialInfo
) : ShowLimit {

    override fun refusal(placement: String): String? = checker.refusal()
}
