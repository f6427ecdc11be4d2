/*
 * Looks up the browser layout's toolbar, error header and WebView under the given root once, so
 * the fragment can read them as fields. bind fails at the first view that it cannot find.
 */
package browser;

import android.view.View;
import android.webkit.WebView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorrafen.consent2.R;

/**
 * View binding of the browser layout: the toolbar, the error header and the WebView.
 */
public final class EbConsentBrowserFragmentBinding {
    private final View rootView;
    public final MaterialToolbar screenToolbar;
    public final ErrorHeaderView errorHeader;
    public final WebView webView;

    private EbConsentBrowserFragmentBinding(View rootView, MaterialToolbar screenToolbar,
            ErrorHeaderView errorHeader, WebView webView) {
        this.rootView = rootView;
        this.screenToolbar = screenToolbar;
        this.errorHeader = errorHeader;
        this.webView = webView;
    }

    public View getRoot() {
        return rootView;
    }

    public static EbConsentBrowserFragmentBinding bind(View rootView) {
        // id always holds the view being looked up, so the exception names the first missing one.
        // For example, a missing toolbar reports the resource name of browser_toolbar.
        int id = R.id.browser_toolbar;
        MaterialToolbar screenToolbar = rootView.findViewById(id);
        if (screenToolbar != null) {
            id = R.id.browser_error_header;
            ErrorHeaderView errorHeader = rootView.findViewById(id);
            if (errorHeader != null) {
                id = R.id.browser_web_view;
                WebView webView = rootView.findViewById(id);
                if (webView != null) {
                    return new EbConsentBrowserFragmentBinding(rootView, screenToolbar, errorHeader, webView);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
