/*
 * Runnable posted by LayoutChangeListener that sets the RecyclerView's bottom padding to the
 * InputBox's height and scrolls to compensate for the move.
 */
package messaging;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class PaddingUpdater implements Runnable {

    public final LayoutChangeListener listener;

    public final int oldY;

    public final int newY;

    public PaddingUpdater(LayoutChangeListener listener, int oldY, int newY) {
        this.listener = listener;
        this.oldY = oldY;
        this.newY = newY;
    }

    @Override
    public final void run() {
        LayoutChangeListener listener = this.listener;
        int paddingLeft = ((RecyclerView) listener.state.recyclerView).getPaddingLeft();
        int paddingRight = ((RecyclerView) listener.state.recyclerView).getPaddingRight();
        int paddingTop = ((RecyclerView) listener.state.recyclerView).getPaddingTop();
        Object obj = listener.inputBox;
        int height = ((InputBox) obj).getHeight();
        RecyclerView recyclerView = (RecyclerView) listener.state.recyclerView;
        // Skipping equal heights avoids scrolling again when nothing changed; the left, right and
        // top padding are kept.
        if (height != recyclerView.getPaddingBottom()) {
            // Example: oldY 1200 and newY 1000 give scrollBy(0, 200), shifting the content by the
            // same amount the top edge moved.
            recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, height);
            ((RecyclerView) listener.state.recyclerView).scrollBy(0, this.oldY - this.newY);
        }
    }
}
