/*
 * Splash activity built on the consent splash screen. On a new intent and on every resume it first
 * passes the event to WrapperAndroid and only then runs the parent class's own handling.
 */
package com.lorrafen.template;

import app.consent2.SplashConsentActivity;

import android.content.Intent;

import com.lorrafen.wrappers.WrapperAndroid;

public class SplashActivity extends SplashConsentActivity
{
	@Override
	public final void onNewIntent(Intent intent)
	{
		// The wrapper sees the incoming intent before the parent consent screen handles it.
		WrapperAndroid.OnNewIntent(this, intent);

		super.onNewIntent(intent);

		if (Intent.ACTION_BUG_REPORT.equals(intent.getAction()))
		{

		}
		else if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()))
		{

		}
	}

	@Override
	public final void onResume()
	{
		WrapperAndroid.OnResume(this);

		super.onResume();

		// getIntent returns the intent this activity currently holds.
		Intent intent = getIntent();

		if (Intent.ACTION_BUG_REPORT.equals(intent.getAction()))
		{

		}
		else if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()))
		{

		}
	}
}
