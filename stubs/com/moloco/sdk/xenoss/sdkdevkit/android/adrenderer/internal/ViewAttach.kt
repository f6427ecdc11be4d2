// Stand-in for the Moloco SDK's shared attach listener: an ad view that is attached to a window
// gets a state for its activity (l0_2.d) while the activity is not finishing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

fun handleViewAttached(view: View) {
    var context = view.context
    while (context !is Activity && context is ContextWrapper) context = context.baseContext
    val activity = context as? Activity ?: return
    if (!activity.isFinishing) l0_2.d.getOrPut(activity) { l0_2() }
}

object ViewAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = handleViewAttached(v)

    override fun onViewDetachedFromWindow(v: View) {}
}
