/*
 * Holds a WebView screen's toolbar and circular progress indicator, with no root view. The
 * arguments come in the order progress, toolbar, web view, which differs from WebViewBinding.
 */
package app.ui.bindings;

import android.webkit.WebView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import binding.ViewBinding;

public final class ProgressWebBinding implements ViewBinding {
    public final CircularProgressIndicator progress;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    public ProgressWebBinding(CircularProgressIndicator circularProgressIndicator, MaterialToolbar materialToolbar, WebView webView) {
        this.progress = circularProgressIndicator;
        this.toolbar = materialToolbar;
        this.webView = webView;
    }
}
