package com.lorrafen.consent2.databinding;

import android.webkit.WebView;

import binding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The views of the privacy settings page: the progress indicator, the toolbar and the WebView.
 */
public final class EbConsentPrivacySettingsFragmentBinding implements ViewBinding
{
	public final CircularProgressIndicator progressBar;
	public final MaterialToolbar toolbar;
	public final WebView webview;

	public EbConsentPrivacySettingsFragmentBinding(CircularProgressIndicator progressBar, MaterialToolbar toolbar, WebView webview)
	{
		this.progressBar = progressBar;
		this.toolbar = toolbar;
		this.webview = webview;
	}
}
