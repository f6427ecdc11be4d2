/*
 * Holds a switch and three text views of a row; the root, image and LinearLayout passed to the
 * constructor are dropped.
 */
package app.ui.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import binding.ViewBinding;

public final class SwitchTextBinding implements ViewBinding {
    public final TextView detail;
    public final TextView subtitle;
    public final TextView summary;
    public final SwitchMaterial toggle;

    public SwitchTextBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, LinearLayout linearLayout, SwitchMaterial switchMaterial, TextView textView2, TextView textView3) {
        // The TextView before the LinearLayout becomes the subtitle; the two after the switch
        // become detail and then summary.
        this.subtitle = textView;
        this.toggle = switchMaterial;
        this.detail = textView2;
        this.summary = textView3;
    }
}
