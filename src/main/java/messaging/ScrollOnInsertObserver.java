/*
 * Adapter observer that, after items are inserted, posts a ScrollRunnable only when the list
 * cannot scroll further down, that is, when it was already at the bottom.
 */
package messaging;

import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollState;
import tasks.ScrollRunnable;

public final class ScrollOnInsertObserver extends RecyclerView.AdapterDataObserver {

    public final ScrollState state;

    public final RecyclerView recyclerView;

    public ScrollOnInsertObserver(ScrollState state, RecyclerView recyclerView) {
        this.state = state;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Direction 1 checks downward scrolling; a user who has scrolled up keeps their position.
        if (!this.recyclerView.canScrollVertically(1)) {
            ScrollState state = this.state;
            ((RecyclerView) state.recyclerView).post(new ScrollRunnable(state, 3, 1));
        }
    }
}
