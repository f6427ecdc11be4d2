package messagingui

import ads2.AdsManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import zendesk.classic.messaging.ui.InputBox

/**
 * Follows the transition that hides the connection banner (the messaging form of
 * ads2.AdsManager), and puts the list's padding back once the banner is gone.
 */
class TransitionListener(
    val banner: AdsManager,
    val recyclerView: RecyclerView,
    val bannerView: View,
    val inputBox: InputBox
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        banner.startedFlag = BannerState.EXITING
    }

    override fun onTransitionEnd(transition: Transition) {
        banner.startedFlag = BannerState.EXITED
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop + bannerView.height, recyclerView.paddingRight, recyclerView.paddingBottom)
    }

    override fun onTransitionCancel(transition: Transition) {
        banner.startedFlag = BannerState.EXITED
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
