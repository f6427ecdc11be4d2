/*
 * Animator update listener that drives a view's top padding from an animator's integer value while
 * keeping its left, right and bottom padding.
 */
package messaging;

import android.animation.ValueAnimator;
import android.view.View;

public final class PaddingAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public final ValueAnimator animator;

    public final int paddingLeft;

    public final int paddingRight;

    public final int paddingBottom;

    public PaddingAnimator(View view, ValueAnimator keyboardAnimator) {
        this.view = view;
        this.animator = keyboardAnimator;
        // These three paddings are read once here, so any later change to them is overwritten on
        // each animation frame.
        this.paddingLeft = view.getPaddingLeft();
        this.paddingRight = view.getPaddingRight();
        this.paddingBottom = view.getPaddingBottom();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer, or the cast throws ClassCastException.
        this.view.setPadding(this.paddingLeft, ((Integer) this.animator.getAnimatedValue()).intValue(), this.paddingRight, this.paddingBottom);
    }
}
