// Stand-in for the Moloco SDK's "go next" action of a linear ad: its countdown [x].
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import kotlinx.coroutines.Job

class j_2(@JvmField val x: Timer) {

    /** [g] the seconds left (unsigned), [f] the running countdown, a() starts one. */
    class Timer(@JvmField var g: Int) {
        @JvmField
        var f: Job? = null

        /** Starts counting down from [seconds]. */
        fun a(seconds: Long) {
            g = seconds.toInt()
        }
    }
}
