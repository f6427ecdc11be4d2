// Stand-in for the help desk SDK's classic messaging UI: the conversation list and its last fully visible rows, now and before the latest scroll.
package scroll;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public final Object recyclerView;
    public int lastVisiblePosition = -1;
    public int previousLastVisiblePosition = -1;

    public ScrollState(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
