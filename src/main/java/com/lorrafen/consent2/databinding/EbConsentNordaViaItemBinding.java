/*
 * Holds a vendor row's root with its subtitle and consent state text views; inflate builds the row
 * from its layout and hands it to bind, which checks both required views in order.
 */
package com.lorrafen.consent2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrafen.consent2.R;

/**
 * View binding of eb_consent_norda_via_item: a vendor row of the purpose learn-more list, its name
 * and its consent state.
 */
public final class EbConsentNordaViaItemBinding
{
	private final View rootView;
	public final TextView subtitle;
	public final TextView consentState;

	private EbConsentNordaViaItemBinding(View rootView, TextView subtitle, TextView consentState)
	{
		this.rootView = rootView;
		this.subtitle = subtitle;
		this.consentState = consentState;
	}

	public View getRoot()
	{
		return rootView;
	}

	public static EbConsentNordaViaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The row is inflated unattached so that the inflater returns the row's own root, which is
		// the view bind searches; addView then attaches it on request.
		View root = inflater.inflate(R.layout.eb_consent_norda_via_item, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	public static EbConsentNordaViaItemBinding bind(View rootView)
	{
		// id follows the current lookup, so the thrown message names the first missing view; for
		// example, it names the consent state id when only the subtitle is present.
		int id = R.id.eb_consent_norda_via_subtitle;
		TextView subtitle = rootView.findViewById(id);
		if (subtitle != null)
		{
			id = R.id.eb_consent_norda_via_consent_state;
			TextView consentState = rootView.findViewById(id);
			if (consentState != null)
			{
				return new EbConsentNordaViaItemBinding(rootView, subtitle, consentState);
			}
		}
		throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
	}
}
