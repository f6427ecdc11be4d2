package request

import android.os.Bundle

/**
 * What one consent sync sends: who asks (app, installation, session), the device, and the
 * consent itself (the TCF string and each consent module's signals).
 */
class SyncRequest(
    val appId: String,
    val installationId: String,
    val sessionId: Int,
    val limitAdTracking: Boolean,
    val device: Map<String, String?>,
    val tcString: String,
    val signals: Bundle,
    val moduleVersion: String = "4.27.3"
)
