// Stand-in for the help desk SDK's classic messaging UI: scrolls the conversation list to its last row, smoothly (mode 1) or at once.
package tasks;

import androidx.recyclerview.widget.RecyclerView;
import scroll.ScrollState;

public final class ScrollRunnable implements Runnable {
    public final ScrollState state;
    public final int mode;
    public final int kind;

    public ScrollRunnable(ScrollState state, int mode, int kind) {
        this.state = state;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = (RecyclerView) state.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = adapter.getItemCount() - 1;
        if (mode == 1) {
            recyclerView.smoothScrollToPosition(last);
        } else {
            recyclerView.scrollToPosition(last);
        }
    }
}
