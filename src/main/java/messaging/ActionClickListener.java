/*
 * Click listener whose behaviour is picked by the type code given at construction. The target is
 * cast to a different class for each code.
 */
package messaging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.moloco.sdk.internal.publisher.e_2;

import controls.ClickHolder;
import scroll.ScrollState;
import tasks.ScrollRunnable;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    /**
     * The caller must pair target with type: 0 needs an ActionRow, 1 a ClickHolder, and any other
     * value a ScrollState, or onClick throws ClassCastException.
     */
    public ActionClickListener(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        int i = this.type;
        switch (i) {
            case 0:
                e_2 listener = ((ActionRow) target).listener;
                if (listener != null) {
                    listener.i();
                }
                break;
            case 1:
                // The clicked view is passed on unchanged to the held listener; a null listener
                // makes the click a no-op.
                View.OnClickListener onClickListener = (View.OnClickListener) ((ClickHolder) target).clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                break;

            default:
                // Posting defers the ScrollRunnable to the RecyclerView's message queue, so it
                // runs after the current click handling returns.
                ScrollState scrollState = (ScrollState) target;
                ((RecyclerView) scrollState.recyclerView).post(new ScrollRunnable(scrollState, 1, 1));
                break;
        }
    }
}
