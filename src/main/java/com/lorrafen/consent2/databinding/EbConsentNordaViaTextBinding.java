/*
 * Holds a text row's root and its one subtitle view; inflate and bind both end in the same null
 * check, so a layout without that id fails with a NullPointerException that names it.
 */
package com.lorrafen.consent2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrafen.consent2.R;

/**
 * View binding of eb_consent_norda_via_text: a text row of the purpose learn-more list.
 */
public final class EbConsentNordaViaTextBinding
{
	private final View rootView;
	public final TextView subtitle;

	private EbConsentNordaViaTextBinding(View rootView, TextView subtitle)
	{
		this.rootView = rootView;
		this.subtitle = subtitle;
	}

	public View getRoot()
	{
		return rootView;
	}

	public static EbConsentNordaViaTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The row is inflated unattached so that the returned view is the row and not the parent;
		// it is added to parent only on request, and that case needs a non-null parent.
		View root = inflater.inflate(R.layout.eb_consent_norda_via_text, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	public static EbConsentNordaViaTextBinding bind(View rootView)
	{
		TextView subtitle = rootView.findViewById(R.id.eb_consent_norda_via_subtitle);
		if (subtitle == null)
		{
			throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.eb_consent_norda_via_subtitle));
		}
		return new EbConsentNordaViaTextBinding(rootView, subtitle);
	}
}
