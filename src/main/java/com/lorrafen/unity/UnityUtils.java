/*
 * Static bridge that Unity calls into. initialize stores the activity used here, sets up Zendesk
 * support from manifest metadata and records the window's default bar colors. The other methods
 * read screen metrics, check the storage permission, read identifiers and the locale, change bar
 * colors through runnables on the UI thread, open Zendesk screens and check for ticket updates.
 * Methods that use activity, and the Zendesk calls, depend on initialize having run first.
 */
package com.lorrafen.unity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import analytics.ScreenTracker;

import com.amazon.device.ads.l_2;

import androidx.core.content.ContextCompat;

import crashreport.CrashReporter;

import crashtasks.CoreTask;

import identification.Identification;

import unitybridge.Flattening;

import operators.DoOnSuccessSingle;
import operators.MapSingle;

import reactive.FirstValueSingle;

import java.util.Locale;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

public class UnityUtils {

	/**
	 * Null until initialize sets it; the bar runnables and the screen and permission helpers read
	 * it.
	 */
	public static AppCompatActivity activity;
	/**
	 * Read from the window in initialize, before any color is changed here.
	 */
	public static int defaultStatusBarColor;
	public static int defaultNavBarColor;

	/**
	 * One-shot value: GetDeepLink returns it once and then resets it to an empty string.
	 */
	public static String deepLink;

	public static int GetNavigationBarHeight()
	{
		return 0;
	}

	public static int GetStatusBarHeight()
	{
		int result = 0;
		// getIdentifier returns 0 when the platform has no such dimension, and the height then
		// stays 0.
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");

		if (resourceId > 0)
		{
			// The value is turned into whole pixels for the current density, e.g. 24dp at density
			// 2.75 gives 66.
			result = activity.getResources().getDimensionPixelSize(resourceId);
		}

		return result;
	}

	public static void RequestPermissions()
	{
		// 101 is the request code passed back to the activity's permission result callback.
		ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 101);
	}

	public static void RequestSettings() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// Opens this app's page in system settings, where the user can change its permissions.
		Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
		intent.setData(uri);
		activity.startActivity(intent);
	}

	public static boolean IsReadPermissionGranted() {
		return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean ShouldShowPermissionDialog() {
		// True when the user has denied the permission before without choosing not to be asked
		// again. False on the first request and after a permanent denial.
		if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
			return true;
		}
		else {
			return false;
		}
	}

  public static void initialize(AppCompatActivity activity) throws PackageManager.NameNotFoundException {
    String zendeskUrl;
    String appId;
    String clientId;
    // Stored first because the lines below read UnityUtils.activity.
    UnityUtils.activity = activity;

    activity.runOnUiThread(new l_2(4));

    // GET_META_DATA is needed for metaData to be filled in. If the manifest has no meta-data,
    // bundle is null and the next line throws NullPointerException.
    ApplicationInfo app = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
    Bundle bundle = app.metaData;
    // A missing key gives null, which is then passed on to Zendesk.
    zendeskUrl = (String) bundle.get("zendesk_url");
    appId = (String) bundle.get("zendesk_app_id");
    clientId = (String) bundle.get("zendesk_oauth_client_id");

    // Zendesk is initialized and given an anonymous identity before Support is initialized on top
    // of it. The help center, ticket list and ticket check calls rely on this order.
    Zendesk.INSTANCE.init(UnityUtils.activity.getApplicationContext(), zendeskUrl, appId, clientId);
    Zendesk.INSTANCE.setIdentity(new AnonymousIdentity());
    Support.INSTANCE.init(Zendesk.INSTANCE);
    UnityUtils.defaultNavBarColor = UnityUtils.activity.getWindow().getNavigationBarColor();
    UnityUtils.defaultStatusBarColor = UnityUtils.activity.getWindow().getStatusBarColor();
  }

	public static float GetDensity() {
		return activity.getResources().getDisplayMetrics().density;
	}

	public static void LogUnityException(Throwable throwable) {
		CrashReporter crashReporter = CrashReporter.getInstance();
		// A null throwable is only logged as a warning; nothing is submitted.
		if (throwable == null) {
			Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", null);
		} else {
			var core = crashReporter.getCore();
			// The report is handed to a worker instead of being processed on the calling thread.
			core.getWorkers().getCommonWorker().submit(new CoreTask(3, core, throwable));
		}
	}

	public static String GetAdvertisingId()
	{
		Identification wrapper = Identification.getInstance();
		// blockingGet blocks the calling thread until the identifier is available.
		return (String) wrapper.getAdvertisingId().blockingGet();
	}

	public static String GetInstallationId()
	{
		Identification wrapper = Identification.getInstance();
		// Waits for the first installation id value with no time limit, unlike createRequest,
		// which gives up after a short wait.
		return (String) new FirstValueSingle(wrapper.installationId).blockingGet();
	}

	public static String GetAdjustId()
	{
		Identification wrapper = Identification.getInstance();
		return (String) new FirstValueSingle(wrapper.adjustId).blockingGet();
	}

	public static String GetLocale() {
		// Locale.toString joins language and country with an underscore, e.g. en_US.
		return Locale.getDefault().toString();
	}

	public static void SetAppScreen(String screenName)
	{
		((ScreenTracker) ScreenTracker.instanceHolder.getInstance()).setScreen(screenName);
	}

	public static void SetStatusBarDefaultColor()
	{
		activity.runOnUiThread(new l_2(3));
	}

	public static void SetNavBarDefaultColor()
	{
		activity.runOnUiThread(new l_2(5));
	}

	//expect [0, 255]
	public static void SetStatusBarColor(int[] colors)
	{
		// Kind 0 makes BarColorRunnable color the status bar.
		activity.runOnUiThread(new BarColorRunnable(colors, 0));
	}

	//expect [0, 255]
	public static void SetNavBarColor(int[] colors)
	{
		// Any non-zero kind colors the navigation bar.
		activity.runOnUiThread(new BarColorRunnable(colors, 1));
	}

	public static String GetDeepLink() {

		// Read and then cleared, so each deep link is handed out once; a second call returns the
		// empty string.
		String tmp = deepLink;
		deepLink = "";

		return tmp;
	}

	public static void ShowHelpCenter(String jsonCustomFieldsMap) {
		// Does nothing before initialize has run or while the activity is closing.
		if (activity == null) return;
		if (Flattening.isActivityClosing(activity)) {
			return;
		}

		// The custom fields and the installation id become a Zendesk config, and the launcher
		// shows the help center once the config is ready. subscribe starts the chain.
		MapSingle source = ZendeskHelper.createRequest(activity, ZendeskHelper.parseCustomFields(jsonCustomFieldsMap));
		new DoOnSuccessSingle(source, new ZendeskScreenLauncher(activity, ZendeskScreenLauncher.HELP_CENTER), 1).subscribe();
	}

	public static void ShowUserTickets(String jsonCustomFieldsMap) {
		if (activity == null) return;
		if (Flattening.isActivityClosing(activity)) {
			return;
		}

		MapSingle source = ZendeskHelper.createRequest(activity, ZendeskHelper.parseCustomFields(jsonCustomFieldsMap));
		// Same chain as ShowHelpCenter, but the launcher opens the ticket list.
		new DoOnSuccessSingle(source, new ZendeskScreenLauncher(activity, ZendeskScreenLauncher.TICKETS), 1).subscribe();
	}

	public static void CheckTicketsInZendeskFromUnity(String gameObject, String methodName) {
		// Packs Unity's callback names into a target so the ticket check can report back with
		// UnitySendMessage.
		UnityMessageTarget target = new UnityMessageTarget();
		target.gameObject = gameObject;
		target.methodName = methodName;
		CheckTicketsInZendesk(target);
	}

	public static void CheckTicketsInZendesk(final UnityMessageTarget target) {
		// Kind 1 starts the TicketUpdatesCallback chain: first all requests, then device updates.
		// It ends in a main-thread step for target on success, or a -1 message to target on
		// failure.
		Support.INSTANCE.provider().requestProvider().getAllRequests(new TicketUpdatesCallback(target, 1));
	}

}
