package com.moloco.sdk.internal.publisher.nativead

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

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

    // com/lorrafen/consent2/unity/ConsentPlugin, app/signals/AbGroupSync: hands a built event to
    // the analytics' tracker.
    @JvmStatic
    fun N1(event: events.Event) = domain.EtsModule.get().track(event)
}
