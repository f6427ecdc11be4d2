/*
 * Item decoration that puts a horizontal gap of spacing pixels between adjacent items. The gap
 * goes on the right in left-to-right layouts and on the left otherwise.
 */
package messaging;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import compat.ViewHelper;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Zero until assigned, which gives no gap.
     */
    public int spacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // -1 means the view has no adapter position, so its offsets stay as the base class set
        // them.
        if (childAdapterPosition == -1) {
            return;
        }
        boolean z = childAdapterPosition == 0;
        WeakHashMap weakHashMap = ViewHelper.viewMap;
        int layoutDirection = parent.getLayoutDirection();
        int i = this.spacing;
        // Every item except the first gets spacing on its end side.
        if (layoutDirection == 0) {
            if (!z) {
                outRect.set(0, 0, i, 0);
                return;
            }
            return;
        }
        if (!z) {
            outRect.set(i, 0, 0, 0);
        }
    }
}
