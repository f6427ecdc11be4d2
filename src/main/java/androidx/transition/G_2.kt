package androidx.transition

import ads2.AdsManager

/**
 * Waits for the messaging banner's running transition to end, then asks [manager] to show the
 * banner again, now from the state that the transition left.
 */
class G_2(val manager: AdsManager) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        transition.removeListener(this)
        manager.show()
    }
}
