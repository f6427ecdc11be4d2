/*
 * Holds a row's switch, label and description; the constructor also receives the root, an image
 * and a LinearLayout but keeps none of them.
 */
package app.ui.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import binding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    public final TextView description;
    public final TextView label;
    public final SwitchMaterial toggle;

    public SwitchRowBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, SwitchMaterial switchMaterial, TextView textView, TextView textView2) {
        this.toggle = switchMaterial;
        // The first TextView argument becomes the label and the second becomes the description.
        this.label = textView;
        this.description = textView2;
    }
}
