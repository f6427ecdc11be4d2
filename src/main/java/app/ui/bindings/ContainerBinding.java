/*
 * Holds a container together with a label and one other view.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final ViewGroup container;
    public final View label;
    public final View object;

    /**
     * This constructor takes the label before the other view; the trailing int is not stored.
     */
    public ContainerBinding(ConstraintLayout rootView, View label, View object, int i) {
        this.container = rootView;
        this.label = label;
        this.object = object;
    }

    /**
     * Here the other view comes before the label, and the label must be a TextView.
     */
    public ContainerBinding(ViewGroup rootView, View object, TextView label, int i) {
        this.container = rootView;
        this.object = object;
        this.label = label;
    }
}
