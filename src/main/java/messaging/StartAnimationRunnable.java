/*
 * Runnable that starts a drawable's animation; the drawable must implement Animatable, or run
 * throws ClassCastException.
 */
package messaging;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class StartAnimationRunnable implements Runnable {

    public final Drawable drawable;

    public StartAnimationRunnable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        ((Animatable) this.drawable).start();
    }
}
