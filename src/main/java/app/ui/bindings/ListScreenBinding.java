/*
 * Inflates a list screen layout and holds its header views, switch, RecyclerView and footer under
 * a ConstraintLayout root. inflate looks up every required view in turn and builds the binding
 * only if all are found. Otherwise it throws, naming the first view that is missing.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.moloco.sdk.internal.publisher.nativead.q_2;

import binding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView footer;
    public final ImageView icon;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;
    public final SwitchMaterial toggle;

    public ListScreenBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, LinearLayout linearLayout, SwitchMaterial switchMaterial, RecyclerView recyclerView, TextView textView3) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
        this.container = linearLayout;
        this.toggle = switchMaterial;
        this.recyclerView = recyclerView;
        this.footer = textView3;
    }

    /**
     * Inflates without attaching to viewGroup, so the caller must add the returned root itself;
     * viewGroup only supplies layout parameters.
     */
    public static ListScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558499, viewGroup, false);
        // i is set to each ID just before that ID is looked up, so when a lookup returns null, i
        // still holds that ID for the exception message.
        int i = 2131362047;
        ImageView imageView = (ImageView) q_2.H0(2131362047, inflate);
        if (imageView != null) {
            i = 2131362101;
            TextView textView = (TextView) q_2.H0(2131362101, inflate);
            if (textView != null) {
                i = 2131362102;
                TextView textView2 = (TextView) q_2.H0(2131362102, inflate);
                if (textView2 != null) {
                    i = 2131362127;
                    LinearLayout linearLayout = (LinearLayout) q_2.H0(2131362127, inflate);
                    if (linearLayout != null) {
                        i = 2131362128;
                        // The Barrier only has to exist; it is checked but not kept in the
                        // binding.
                        if (((Barrier) q_2.H0(2131362128, inflate)) != null) {
                            i = 2131362372;
                            SwitchMaterial switchMaterial = (SwitchMaterial) q_2.H0(2131362372, inflate);
                            if (switchMaterial != null) {
                                i = 2131362689;
                                RecyclerView recyclerView = (RecyclerView) q_2.H0(2131362689, inflate);
                                if (recyclerView != null) {
                                    i = 2131362947;
                                    TextView textView3 = (TextView) q_2.H0(2131362947, inflate);
                                    if (textView3 != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type fails with ClassCastException.
                                        return new ListScreenBinding((ConstraintLayout) inflate, imageView, textView, textView2, linearLayout, switchMaterial, recyclerView, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the fourth lookup returns null, i holds the fourth ID and no later view is
        // fetched. getResourceName turns that ID into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
