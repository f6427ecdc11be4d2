/*
 * Animation callback that restarts a drawable each time its animation ends, so the typing
 * indicator loops. The restart is posted to the view, so it runs after the end callback returns
 * rather than inside it.
 */
package messaging;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import zendesk.classic.messaging.ui.TypingIndicatorView;

public final class TypingAnimationCallback extends Animatable2Compat.AnimationCallback {

    public final TypingIndicatorView view;

    public TypingAnimationCallback(TypingIndicatorView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        StartAnimationRunnable runnable = new StartAnimationRunnable(drawable);
        this.view.post(runnable);
    }
}
