// Stand-in for Moloco's MRAID full-screen state (ad SDK, not served): the controller shown full
// screen, the activity that shows it, and the options' decoration.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import android.app.Activity
import java.lang.ref.WeakReference

object f_2 {
    @JvmField
    var a: WeakReference<i_2> = WeakReference(null)

    @JvmField
    var b: WeakReference<Activity> = WeakReference(null)

    @JvmField
    var c: Any? = null
}
