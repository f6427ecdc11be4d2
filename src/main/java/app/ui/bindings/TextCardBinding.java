/*
 * Holds a card with a title and a subtitle under a ConstraintLayout root. Three constructors serve
 * layouts whose card view is a TextView, a CardView or a LinearLayout, which is why card is typed
 * as View.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
    public final View card;
    public final TextView title;
    public final ConstraintLayout root;
    public final TextView subtitle;

    public TextCardBinding(ConstraintLayout rootView, TextView title, TextView subtitle, TextView card) {
        this.root = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.card = card;
    }

    /**
     * In this constructor the card comes before the title.
     */
    public TextCardBinding(ConstraintLayout rootView, CardView card, TextView title, TextView subtitle) {
        this.root = rootView;
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Here the card sits between the title and the subtitle.
     */
    public TextCardBinding(ConstraintLayout rootView, TextView title, LinearLayout card, TextView subtitle) {
        this.root = rootView;
        this.title = title;
        this.card = card;
        this.subtitle = subtitle;
    }
}
