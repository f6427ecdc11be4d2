/*
 * Holds the two divider views of a layout; the first argument is the top one.
 */
package app.ui.bindings;

import android.view.View;

import binding.ViewBinding;

public final class DividerBinding implements ViewBinding {
    public final View bottomDivider;
    public final View topDivider;

    public DividerBinding(View view, View view2) {
        this.topDivider = view;
        this.bottomDivider = view2;
    }
}
