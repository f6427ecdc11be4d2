/*
 * View holder for a card with a leading icon, a trailing icon and a nested DividerBinding as its
 * content, under a ConstraintLayout root; the constructor only stores them.
 */
package app.ui.bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    public final DividerBinding content;
    public final ImageView icon;
    public final ImageView trailingIcon;
    public final ConstraintLayout root;

    public ImageCardBinding(ConstraintLayout constraintLayout, ImageView imageView, DividerBinding dividerBinding, ImageView imageView2) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.content = dividerBinding;
        this.trailingIcon = imageView2;
    }
}
