package messagingui

import ads2.AdsManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import zendesk.classic.messaging.ui.InputBox

/**
 * Follows the transition that slides the connection banner in (the messaging form of
 * ads2.AdsManager); once it is in, the list's top padding grows by the banner's height, which the
 * animation that takes the banner out shrinks again.
 */
class TransitionListener(
    val banner: AdsManager,
    val recyclerView: RecyclerView,
    val bannerView: View,
    val inputBox: InputBox
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        banner.startedFlag = BannerState.ENTERING
    }

    override fun onTransitionEnd(transition: Transition) {
        banner.startedFlag = BannerState.ENTERED
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop + bannerView.height, recyclerView.paddingRight, recyclerView.paddingBottom)
    }

    override fun onTransitionCancel(transition: Transition) {
        onTransitionEnd(transition)
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
