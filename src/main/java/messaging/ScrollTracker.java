/*
 * Scroll listener that keeps the last two values of the last fully visible item position in a
 * shared ScrollState. LayoutChangeListener compares the older value against the adapter's item
 * count.
 */
package messaging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollState;

public final class ScrollTracker extends RecyclerView.OnScrollListener {

    public final ScrollState state;

    public final LinearLayoutManager layoutManager;

    public ScrollTracker(ScrollState state, LinearLayoutManager layoutManager) {
        this.state = state;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ScrollState state = this.state;
        state.previousLastVisiblePosition = state.lastVisiblePosition;
        // findLastCompletelyVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no item
        // is fully visible.
        state.lastVisiblePosition = this.layoutManager.findLastCompletelyVisibleItemPosition();
    }
}
