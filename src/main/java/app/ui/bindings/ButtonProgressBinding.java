/*
 * View holder for a layout with a title, a button and a circular progress indicator under a
 * ConstraintLayout root; the constructor only stores the views, so callers must pass them already
 * found.
 */
package app.ui.bindings;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import binding.ViewBinding;

public final class ButtonProgressBinding implements ViewBinding {
    public final Button button;
    public final CircularProgressIndicator progress;
    public final ConstraintLayout root;
    public final TextView title;

    public ButtonProgressBinding(ConstraintLayout constraintLayout, TextView textView, Button button, CircularProgressIndicator circularProgressIndicator) {
        this.root = constraintLayout;
        this.title = textView;
        this.button = button;
        this.progress = circularProgressIndicator;
    }
}
