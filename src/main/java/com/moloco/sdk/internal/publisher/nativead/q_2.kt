package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.content.pm.ApplicationInfo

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
}
