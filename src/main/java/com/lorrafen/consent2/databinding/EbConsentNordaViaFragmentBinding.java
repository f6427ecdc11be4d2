/*
 * Holds the toolbar and recycler view of a page root that is already inflated; the constructor is
 * private, so bind is the only way to get one, and bind throws unless it finds both views under
 * the root.
 */
package com.lorrafen.consent2.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorrafen.consent2.R;

/**
 * View binding of eb_consent_purpose_learn_more_fragment: the toolbar and the list.
 */
public final class EbConsentNordaViaFragmentBinding
{
	private final View rootView;
	public final MaterialToolbar toolbar;
	public final RecyclerView recyclerView;

	private EbConsentNordaViaFragmentBinding(View rootView, MaterialToolbar toolbar, RecyclerView recyclerView)
	{
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.recyclerView = recyclerView;
	}

	public View getRoot()
	{
		return rootView;
	}

	public static EbConsentNordaViaFragmentBinding bind(View rootView)
	{
		// id is set again before each lookup so that the exception names whichever view was
		// missing; for example, it names the recycler id when only the toolbar is found.
		int id = R.id.eb_consent_norda_via_toolbar;
		MaterialToolbar toolbar = rootView.findViewById(id);
		if (toolbar != null)
		{
			id = R.id.eb_consent_norda_via_recycler;
			RecyclerView recyclerView = rootView.findViewById(id);
			if (recyclerView != null)
			{
				return new EbConsentNordaViaFragmentBinding(rootView, toolbar, recyclerView);
			}
		}
		throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
	}
}
