package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import ads2.AdsManager
import android.graphics.Rect

/**
 * Copies of a rect holder's bounds in dp at one moment (the rect-holder form of ads2.AdsManager),
 * which the web view form publishes.
 */
class A_2(holder: AdsManager) {
    /** The current position: the web view's bounds. */
    @JvmField
    val current = Rect(holder.startedFlag as Rect)

    /** The default position: the bounds the ad was laid out with. */
    @JvmField
    val default = Rect(holder.logger as Rect)

    /** The size at the origin. */
    @JvmField
    val size = Rect(holder.rewardedController as Rect)

    override fun toString() = "current=$current default=$default size=$size"
}
