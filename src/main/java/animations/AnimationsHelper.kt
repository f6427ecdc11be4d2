package animations

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import animationlisteners.SimpleAnimationListener
import com.lorrafen.consent2.R

/**
 * Fades the consent activity's splash and content in and out. [useAlternativeAnimation] picks
 * the content's slide-up entry instead of the plain fade; it follows the system's animator scale,
 * so that a device with animations off gets the plain one.
 */
class AnimationsHelper(val context: Context) {

    val useAlternativeAnimation: Boolean
        get() = android.provider.Settings.Global.getFloat(
            context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f
        ) > 0f

    fun show(view: View) {
        if (view.visibility == View.VISIBLE) return
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.consent_splash_in))
    }

    /**
     * [onHidden] runs once the view is gone; a view already gone calls it at once.
     */
    fun hide(view: View, onHidden: (() -> Unit)?) {
        if (view.visibility != View.VISIBLE) {
            onHidden?.invoke()
            return
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.consent_splash_out)
        animation.setAnimationListener(SimpleAnimationListener {
            view.visibility = View.GONE
            onHidden?.invoke()
        })
        view.startAnimation(animation)
    }
}
