package androidx.transition

import ads2.AdsManager

/**
 * Waits for the transition that brings the messaging banner in to end, then has [manager] run
 * `show` again, which from the ENTERED state starts the animation that takes the banner out.
 */
class G_2(val manager: AdsManager) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        transition.removeListener(this)
        manager.show()
    }
}
