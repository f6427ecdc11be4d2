/*
 * LinearSmoothScroller whose scroll time is a fixed 50, whatever distance is passed in.
 */
package messaging;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {

    @Override
    public final int calculateTimeForScrolling(int dx) {
        return 50;
    }

    public SlowSmoothScroller(Context context) {
        super(context);
    }
}
