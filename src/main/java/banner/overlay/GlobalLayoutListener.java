/*
 * One global-layout callback with two behaviours chosen by kind in the constructor. Kind 0 waits
 * for a view to be laid out and resumes a coroutine with its width; kind 1 scales an interstitial
 * ad's content view by the factor the activity computes against its content holder. In both, the
 * listener removes itself from a view tree observer before acting.
 */
package banner.overlay;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

import kotlinx.coroutines.CancellableContinuation;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View view;
    public final Object target;

    public GlobalLayoutListener(InterstitialAdActivity activity, AdContentView contentView) {
        this.kind = 1;
        this.target = activity;
        this.view = contentView;
    }

    public GlobalLayoutListener(View view, CancellableContinuation continuation) {
        this.kind = 0;
        this.view = view;
        this.target = continuation;
    }

    @Override
    public void onGlobalLayout() {
        float f;
        switch (this.kind) {
            case 0:
                // Removed before resuming so a later layout pass cannot resume the same
                // continuation a second time, which a CancellableContinuation does not allow.
                this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((CancellableContinuation) this.target).resumeWith(Integer.valueOf(this.view.getWidth()));
                return;
            default:
                InterstitialAdActivity interstitialAdActivity = (InterstitialAdActivity) this.target;
                interstitialAdActivity.contentHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout contentHolder = interstitialAdActivity.contentHolder;
                AdContentView adContentView = (AdContentView) this.view;
                float defineScaleFactor = interstitialAdActivity.defineScaleFactor(contentHolder, adContentView);
                // A NaN or infinite factor falls back to 1.0, leaving the content unscaled rather
                // than passing a non-finite scale to setScaleX and setScaleY.
                if (Float.isNaN(defineScaleFactor) || Float.isInfinite(defineScaleFactor)) {
                    f = 1.0f;
                } else {
                    f = defineScaleFactor;
                }
                adContentView.setScaleX(f);
                adContentView.setScaleY(f);
                return;
        }
    }
}
