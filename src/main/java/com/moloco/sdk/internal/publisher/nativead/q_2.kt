package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Point
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.WindowManager
import app.network.ConnectionManager

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object q_2 {

    // applies/AppliesNetworkRequest: whether the app is a test (debuggable) build.
    @JvmStatic
    fun R0(context: Context): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    // vendorlist/VendorListManager: the language of the app's current locale, e.g. "en".
    @JvmStatic
    fun f1(context: Context): String = context.resources.configuration.locales[0].language

    // app/device/info/DeviceInfo2: the display's full size in pixels, or null without a window service.
    @JvmStatic
    fun e1(context: Context): Point? {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        @Suppress("DEPRECATION")
        return Point().also { manager.defaultDisplay.getRealSize(it) }
    }

    // app/device/info/DeviceInfo2: the device's Android id.
    @JvmStatic
    fun h1(context: Context): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"

    // app/device/info/DeviceInfo2: the kind of the current network ("wifi", "cellular", ...).
    @JvmStatic
    fun i1(context: Context): String = ConnectionManager.FACTORY.get(context).connectionState().value.type

    // app/device/info/DeviceInfo2: the mobile carrier's name, or null when there is none.
    @JvmStatic
    fun X0(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName?.takeIf { it.isNotEmpty() }
}
