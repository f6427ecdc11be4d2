/*
 * Builds a snapshot of device, OS, display, network and identifier values for the app when the
 * class is constructed. Each `val` is computed once, in declaration order, from `Build`, the
 * context's resources, the default time zone and helper calls. `screenSize` depends on the OS
 * level: from API 30 it subtracts navigation bar and display cutout insets from the window bounds,
 * and on older releases it reads the default display size. The `var` identifier fields start empty
 * and are filled by subscriptions in the `init` block, so they can still be null or false right
 * after construction.
 */
package app.device.info

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import app.compat.CompatUtils.Companion.getWindowManagerOrNull
import identification.Identification
import app.logging.ErrorLogger
import registry.ServiceRegistry as SessionComponent
import com.lorrafen.consent2.R
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2
import java.util.Locale
import java.util.TimeZone

class DeviceInfo2(private val appContext: Context) {
    private val sessionTracker = SessionComponent.getInstance().sessionTracker()

    val deviceType = appContext.getString(R.string.device_type)
    val device = Build.DEVICE
    val brand = Build.BRAND
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val platform = "android"
    val osVersion = Build.VERSION.RELEASE
    private val locale = Locale.getDefault()
    val packageName = appContext.packageName
    /**
     * Computed once at construction; if no window manager or metrics are available, `size` stays
     * null and the value becomes "unknown".
     */
    val screenSize =
        v0_2.x {
            var size: Point? = null
            // `currentWindowMetrics` exists only from API 30, so older releases take the `else`
            // branch.
            if (Build.VERSION.SDK_INT >= 30) {
                val manager = appContext.applicationContext.getWindowManagerOrNull()
                val metrics = manager?.currentWindowMetrics
                if (metrics != null) {
                    // Window bounds without navigation bars and display cutout
                    val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                        WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                    )
                    // Example: bounds 1080x2400 with top inset 80 and bottom inset 126 gives
                    // Point(1080, 2194).
                    val insetsWidth = insets.left + insets.right
                    val insetsHeight = insets.top + insets.bottom
                    val bounds = metrics.bounds
                    size = Point(bounds.width() - insetsWidth, bounds.height() - insetsHeight)
                }
            } else {
                val manager = appContext.getWindowManagerOrNull()
                if (manager != null) {
                    val point = Point()
                    manager.defaultDisplay.getSize(point)
                    size = point
                }
            }
            toSizeString(size)
        }
    val displaySize =
        v0_2.x { toSizeString(q_2.e1(appContext)) }

    val hardwareId = v0_2.x { q_2.h1(appContext) }

    val networkType = v0_2.x { q_2.i1(appContext) }
    val carrierName = v0_2.x { q_2.X0(appContext) ?: "unknown" }

    val bundleId = appContext.packageName

    /**
     * Only exact matches of the listed constants get a name; a device at 420 dpi, which matches
     * none of them, maps to "unknown".
     */
    val densityBucket = when (appContext.resources.displayMetrics.densityDpi) {
        DisplayMetrics.DENSITY_LOW -> "LDPI"
        DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
        DisplayMetrics.DENSITY_TV -> "TV"
        DisplayMetrics.DENSITY_HIGH -> "HDPI"
        DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
        DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
        DisplayMetrics.DENSITY_XXXHIGH -> "XXXHDPI"
        else -> "unknown"
    }

    val densityDpi = appContext.resources.displayMetrics.densityDpi.toString()

    /**
     * `rawOffset` is in milliseconds and excludes daylight saving; 19800000 / 3600000 = 5.5, and
     * the float division keeps the half hour.
     */
    val timezoneOffsetHours = TimeZone.getDefault().rawOffset / (1000 * 60 * 60).toFloat()
    val sdkVersion = "4.27.3"

    /**
     * These stay null or false until the matching source in `init` emits, and they can change
     * after construction.
     */
    var sessionId: String? = null
    var firebaseInstanceId: String? = null
    var adjustId: String? = null
    var limitAdTracking = false

    /**
     * Kotlin runs this after every property initializer above it, so all the `val`s are already
     * set.
     */
    init {
        val id = Identification.getInstance()

        id.sessionId().doOnSuccess { sessionId = it }.subscribe()

        id.advertisingInfo.doOnSuccess { limitAdTracking = it.isLimitAdTrackingEnabled }.subscribe()

        // Catches only exceptions thrown while obtaining or subscribing to the source; they are
        // logged wrapped with a label, and the field is left null.
        try {
            id.firebaseInstanceId.subscribe { firebaseInstanceId = it }
        } catch (e: Exception) {
            ErrorLogger.logException(RuntimeException("AAM-4412: firebaseInstanceId", e))
        }
        try {
            id.adjustId.subscribe { adjustId = it }
        } catch (e: Exception) {
            ErrorLogger.logException(RuntimeException("AAM-4412: adjustId", e))
        }
    }

    /**
     * Point(1080, 2194) becomes "1080x2194", and null becomes "unknown".
     */
    private fun toSizeString(size: Point?) = size?.run { "${x}x${y}" } ?: "unknown"
}
