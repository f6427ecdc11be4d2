package messagingui

import ads2.AdsManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zendesk.classic.messaging.ui.InputBox

/**
 * Follows the animation that moves the connection banner up and out (the messaging form of
 * ads2.AdsManager). At the end the banner is gone and its top margin is put back, so that the next
 * transition slides it in where it was.
 */
class AnimationListener(
    val banner: AdsManager,
    val layoutParams: ViewGroup.MarginLayoutParams,
    val recyclerView: RecyclerView,
    val bannerView: View,
    val inputBox: InputBox
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        banner.startedFlag = BannerState.EXITING
    }

    override fun onAnimationEnd(animation: Animator) {
        banner.startedFlag = BannerState.EXITED
        bannerView.visibility = View.GONE
        layoutParams.topMargin += bannerView.height
        bannerView.layoutParams = layoutParams
    }
}
