/*
 * Holds the views of one consent request page in final public fields. Only the constructor sets
 * them, so a screen reads them directly and cannot replace them later.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import binding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of a consent request page: title, subtitle, the scrolling text with its scroll
 * indicators, the buttons and the toolbar.
 */
public final class EbConsentRequestFragmentBinding implements ViewBinding {
    public final FrameLayout buttonBar;
    public final TextView contentText;
    public final Button secondaryButton;
    public final ConstraintLayout contentContainer;
    public final Button primaryButton;
    public final NestedScrollView scrollView;
    public final LinearLayout scrollContent;
    public final Space scrollContentBottomExtraSpace;
    public final View scrollIndicatorDown;
    public final View scrollIndicatorUp;
    public final TextView title;
    public final TextView subtitle;
    public final MaterialToolbar toolbar;

    /**
     * The arguments come in the same order as the fields and are stored without checks. The caller
     * must pass views that already exist in the inflated page, because a null argument stays null
     * in its field.
     */
    public EbConsentRequestFragmentBinding(FrameLayout buttonBar, TextView contentText, Button secondaryButton,
            ConstraintLayout contentContainer, Button primaryButton, NestedScrollView scrollView,
            LinearLayout scrollContent, Space scrollContentBottomExtraSpace, View scrollIndicatorDown,
            View scrollIndicatorUp, TextView title, TextView subtitle, MaterialToolbar toolbar) {
        this.buttonBar = buttonBar;
        this.contentText = contentText;
        this.secondaryButton = secondaryButton;
        this.contentContainer = contentContainer;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.scrollContent = scrollContent;
        this.scrollContentBottomExtraSpace = scrollContentBottomExtraSpace;
        this.scrollIndicatorDown = scrollIndicatorDown;
        this.scrollIndicatorUp = scrollIndicatorUp;
        this.title = title;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }
}
