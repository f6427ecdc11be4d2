// Stand-in for the help desk SDK's classic messaging UI: moves the connection banner by its top
// margin as the animator runs.
package messagingui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class MarginUpdater(val layoutParams: ViewGroup.MarginLayoutParams, val banner: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layoutParams.topMargin = animation.animatedValue as Int
        banner.layoutParams = layoutParams
    }
}
