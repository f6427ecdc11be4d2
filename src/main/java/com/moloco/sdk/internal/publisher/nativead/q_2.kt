package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import registry.ModuleRegistry

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object q_2 {

    // app/support/AdapterDelegate: a handler on the given looper whose messages skip vsync.
    @JvmStatic
    fun r0(looper: Looper): Handler = HandlerCompat.createAsync(looper)

    // app/support/AdapterDelegate: the value, or NullPointerException with the message when null.
    @JvmStatic
    fun h0(value: Any?, message: String): Any = value ?: throw NullPointerException(message)

    // app/support/AdapterDelegate: the value, or NullPointerException with the message when null.
    @JvmStatic
    fun g0(value: Any?, message: String): Any = value ?: throw NullPointerException(message)

    // UnityPlugin: the application context, or null before ModulesInitializer has run.
    @JvmStatic
    fun g1(): Context? = runCatching { ModuleRegistry.context }.getOrNull()
}
