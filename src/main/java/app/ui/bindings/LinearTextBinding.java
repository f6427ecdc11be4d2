/*
 * Holds a LinearLayout root with a title and a subtitle; the constructor's trailing int is
 * ignored.
 */
package app.ui.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView subtitle;

    public LinearTextBinding(LinearLayout root, TextView title, TextView subtitle, int i) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }
}
