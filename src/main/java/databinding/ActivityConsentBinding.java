package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import binding.ViewBinding;

import com.lorrafen.consent2.R;

/**
 * The views of the consent activity: the flow's splash, the app's splash icon and the content
 * that holds the consent screens.
 */
public final class ActivityConsentBinding implements ViewBinding {
    public final FrameLayout root;
    public final View easySplash;
    public final ImageView appSplash;
    public final Content content;

    private ActivityConsentBinding(FrameLayout root) {
        this.root = root;
        this.easySplash = root.findViewById(R.id.easySplash);
        this.appSplash = root.findViewById(R.id.appSplash);
        this.content = new Content(root.findViewById(R.id.fragment_container));
    }

    public static ActivityConsentBinding inflate(LayoutInflater inflater) {
        return new ActivityConsentBinding((FrameLayout) inflater.inflate(R.layout.activity_consent, null, false));
    }

    /**
     * The container of the consent screens, shown once the splash is gone.
     */
    public static final class Content {
        public final FrameLayout root;

        Content(FrameLayout root) {
            this.root = root;
        }
    }
}
