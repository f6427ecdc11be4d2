package messagingui

import ads2.AdsManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zendesk.classic.messaging.ui.InputBox

/**
 * Follows the animation that brings the connection banner in (the messaging form of
 * ads2.AdsManager): shows it at the start and marks it shown at the end.
 */
class AnimationListener(
    val banner: AdsManager,
    val layoutParams: ViewGroup.MarginLayoutParams,
    val recyclerView: RecyclerView,
    val bannerView: View,
    val inputBox: InputBox
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        banner.startedFlag = BannerState.ENTERING
        bannerView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        banner.startedFlag = BannerState.ENTERED
    }
}
