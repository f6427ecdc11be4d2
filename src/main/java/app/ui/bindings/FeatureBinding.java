package app.ui.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

/**
 * A feature row of the ad preferences list: title, description with its learn-more link, and the
 * chevron and content of its dropdown.
 */
public final class FeatureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView chevron;
    public final TextView subtitle;
    public final TextView learnMore;
    public final LinearLayout dropdownContent;
    public final TextView title;

    public FeatureBinding(ConstraintLayout root, ImageView chevron, TextView subtitle, TextView learnMore, LinearLayout dropdownContent, TextView title) {
        this.root = root;
        this.chevron = chevron;
        this.subtitle = subtitle;
        this.learnMore = learnMore;
        this.dropdownContent = dropdownContent;
        this.title = title;
    }
}
