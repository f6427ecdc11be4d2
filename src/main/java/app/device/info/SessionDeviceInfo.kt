/*
 * Builds the same kind of one-time device snapshot as DeviceInfo2, but the identification source
 * and session tracker are passed in through the constructor. It also records orientation. Here
 * `screenSize` and `displaySize` come from the same call, so they hold the same string. The
 * identifier `var`s are filled asynchronously by the `init` subscriptions.
 */
package app.device.info

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import identification.Identification as IdentificationInfo
import io.reactivex.internal.functions.Functions
import app.session2.SessionTracker
import com.lorrafen.consent2.R
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2
import android.graphics.Point
import java.util.Locale
import java.util.TimeZone

class SessionDeviceInfo(
    private val appContext: Context,
    identification: IdentificationInfo,
    private val sessionTracker: SessionTracker
) {
    val deviceType = appContext.getString(R.string.device_type)
    val device = Build.DEVICE
    val brand = Build.BRAND
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val platform = "android"
    val osVersion = Build.VERSION.RELEASE
    private val locale = Locale.getDefault()
    val packageName = appContext.packageName
    val screenSize = v0_2.x {
        toSizeString(q_2.e1(appContext))
    }
    /**
     * Read once at construction, so it is not updated after rotation; any value other than
     * landscape, including undefined, gives "portrait".
     */
    val orientation = v0_2.x {
        if (appContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
    }

    val hardwareId = v0_2.x { q_2.h1(appContext) }
    val displaySize = v0_2.x {
        toSizeString(q_2.e1(appContext))
    }

    val densityDpi = appContext.resources.displayMetrics.densityDpi.toString()

    /**
     * Same millisecond-to-hour conversion, so -18000000 gives -5.0.
     */
    val timezoneOffsetHours = TimeZone.getDefault().rawOffset / (1000 * 60 * 60).toFloat()

    val sdkVersion = "4.27.3"

    var sessionId: String? = null
    var instanceId: String? = null
    var adjustId: String? = null
    var limitAdTracking = false

    /**
     * Errors from these two sources go to RxJava's global error handler. A throw while obtaining
     * `firebaseInstanceId` or `adjustId` propagates out of the constructor.
     */
    init {
        identification.sessionId().subscribe({
            sessionId = it
        }, Functions.ON_ERROR_MISSING)

        identification.advertisingInfo.subscribe({
            limitAdTracking = it.isLimitAdTrackingEnabled
        }, Functions.ON_ERROR_MISSING)

        identification.firebaseInstanceId.subscribe { instanceId = it }

        identification.adjustId.subscribe { adjustId = it }
    }

    private fun toSizeString(size: Point?) = size?.run { "${x}x${y}" } ?: "unknown"
}
