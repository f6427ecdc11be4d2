package animationlisteners

import android.view.animation.Animation

/**
 * Runs [onEnd] when an animation ends; start and repeat are ignored.
 */
class SimpleAnimationListener(private val onEnd: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) = onEnd()

    override fun onAnimationRepeat(animation: Animation) {
    }
}
