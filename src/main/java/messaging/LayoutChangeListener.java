/*
 * Layout-change listener with two behaviours selected by type. Type 0 posts a ScrollRunnable when
 * the view's bottom shrinks while the list was showing its last item. Any other type posts a
 * PaddingUpdater carrying the old and new top positions.
 */
package messaging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollState;
import tasks.ScrollRunnable;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int type;

    public final ScrollState state;

    public final Object inputBox;

    /**
     * inputBox holds the adapter for case 0 and an InputBox otherwise.
     */
    public LayoutChangeListener(ScrollState state, Object inputBox, int i) {
        this.type = i;
        this.state = state;
        this.inputBox = inputBox;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = this.type;
        ScrollState scrollState = this.state;
        switch (i) {
            case 0:

                // Example: with 10 items, previousLastVisiblePosition must be 9 and the new bottom
                // smaller than the old one; otherwise the method returns without posting anything.
                if (bottom < oldBottom && ((RecyclerView.Adapter) this.inputBox).getItemCount() - 1 == scrollState.previousLastVisiblePosition) {
                    ((RecyclerView) scrollState.recyclerView).post(new ScrollRunnable(scrollState, 1, 1));
                    break;
                } else {
                    return;
                }


            default:
                ((RecyclerView) scrollState.recyclerView).post(new PaddingUpdater(this, oldTop, top));
                break;
        }
    }
}
