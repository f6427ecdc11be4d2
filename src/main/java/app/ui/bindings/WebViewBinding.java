/*
 * Holds a WebView screen with a nested ButtonProgressBinding header, a circular progress indicator
 * and a MaterialToolbar; there is no root field, and the constructor only stores what it is given.
 */
package app.ui.bindings;

import android.webkit.WebView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import binding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final ButtonProgressBinding header;
    public final CircularProgressIndicator progress;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    public WebViewBinding(ButtonProgressBinding buttonProgressBinding, CircularProgressIndicator circularProgressIndicator, MaterialToolbar materialToolbar, WebView webView) {
        this.header = buttonProgressBinding;
        this.progress = circularProgressIndicator;
        this.toolbar = materialToolbar;
        this.webView = webView;
    }
}
