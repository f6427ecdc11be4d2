package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import ads2.AdsManager
import android.view.View

/**
 * Hands each layout change of the ad's web view to the rect holder that tracks its bounds (the web
 * view form of ads2.AdsManager).
 */
class z_2(@JvmField val target: AdsManager, @JvmField val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        target.onLayout(left, top, right, bottom)
    }
}
