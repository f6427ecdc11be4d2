// Stand-in for the Moloco SDK's VAST video renderer: a plain dark panel with the word "Video"
// stands for the player (muted or not as it was made); prepare readies it, destroy releases it.
// Nothing is fetched or played.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class VastAdRenderer(context: Context, val vastAd: String, val isMuted: Boolean) {

    val view = TextView(context).apply {
        text = "Video"
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.BLACK)
        gravity = Gravity.CENTER
    }

    var isPrepared = false
        private set

    fun prepare() {
        isPrepared = true
    }

    fun destroy() {
        isPrepared = false
        view.setOnClickListener(null)
    }
}
