/*
 * Holds the views of a settings row under a ConstraintLayout root. Two constructors serve two
 * layouts whose container and divider are different view classes, which is why those fields are
 * typed as ViewGroup and View.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import binding.ViewBinding;

public final class SettingsRowBinding implements ViewBinding {
    public final ViewGroup container;
    public final View divider;
    public final TextView subtitle;
    public final SwitchMaterial secondaryToggle;
    public final TextView title;
    public final TextView detailText;
    public final ConstraintLayout root;
    public final ImageView icon;
    public final SwitchMaterial toggle;

    /**
     * Layout where the container is a ConstraintLayout and the divider a TextView; the subtitle
     * comes right after the title.
     */
    public SettingsRowBinding(ConstraintLayout root, ImageView icon, TextView title, TextView subtitle, ConstraintLayout container, SwitchMaterial toggle, TextView detailText, SwitchMaterial secondaryToggle, TextView divider) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.toggle = toggle;
        this.detailText = detailText;
        this.secondaryToggle = secondaryToggle;
        this.divider = divider;
    }

    /**
     * Layout where the container is a LinearLayout and the divider a FrameLayout. The subtitle and
     * detail text come last, so copying an argument list from the other constructor would put
     * views in the wrong fields.
     */
    public SettingsRowBinding(ConstraintLayout rootView, ImageView icon, TextView title, LinearLayout container, SwitchMaterial toggle, FrameLayout divider, SwitchMaterial secondaryToggle, TextView subtitle, TextView detailText) {
        this.root = rootView;
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.toggle = toggle;
        this.divider = divider;
        this.secondaryToggle = secondaryToggle;
        this.subtitle = subtitle;
        this.detailText = detailText;
    }
}
