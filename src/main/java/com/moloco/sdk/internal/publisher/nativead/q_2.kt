package com.moloco.sdk.internal.publisher.nativead

import android.view.View

/**
 * Shared static helpers (merged holder); each block below is one caller's member.
 */
object q_2 {

    // app.dispatch2 view holders and bindings: the view with the id under the given view, or null.
    @JvmStatic
    fun H0(id: Int, view: View): View? = view.findViewById(id)

    // app.dispatch2.DispatchLambda kind 17: the bid token request names the SDK version and, when
    // there is one, the token.
    @JvmStatic
    fun y(request: Ge.n_2, sdkVersion: String, token: String?, extra: Any?) {
        request.headers["sdk-version"] = sdkVersion
        if (token != null) request.headers["token"] = token
        if (extra != null) request.headers["extra"] = extra.toString()
    }
}
