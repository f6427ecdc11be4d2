/*
 * Holds a title TextView and a subtitle TextView with no root view; the trailing int is ignored.
 */
package app.ui.bindings;

import android.widget.TextView;

import binding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final TextView subtitle;
    public final TextView title;

    public TwoTextBinding(TextView title, TextView subtitle, int i) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
