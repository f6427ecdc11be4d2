/*
 * Static calls exposed to Unity for device facts (display density, status bar height, locales,
 * dark mode, install time, target SDK), for deeplinks, for status bar styling and for runtime
 * permission requests. Most calls reach Android through GetActivity, which caches
 * UnityPlayer.currentActivity on first use unless OnCreate has already stored the Unity activity.
 * A permission request stores the permission name in a static field and then either answers at
 * once or starts the launcher registered in OnCreate, whose callback later reports under that
 * stored name. Every reported result is marked in shared preferences and posted to
 * Flattening.handler as an "EPermissionRequestResult" message, so OnCreate must run before any
 * prompt can be shown.
 */
package com.lorrafen.wrappers;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.annotation.Keep;

import com.applovin.impl.E1_2;
import com.lorrafen.unity.MessageDispatchRunnable;
import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import app.support.AdapterDelegate;

import unitybridge.Flattening;

import scheduling.ComputationScheduler;

import io.reactivex.Completable;

import anr.AnrAction;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Instances exist only to receive activity lifecycle callbacks as an ActivityListener; all other
 * state and behaviour is static.
 */
@Keep
public class EasyUtils implements  ActivityListener
{
    public EasyUtils()
    {
    }

    public static final String _Tag = "[EasyUtils]";
    /**
     * False here, so every Log.d guarded by this flag stays silent.
     */
    private static boolean _isLogs = false;

    private static final String _PermissionChannel = "request_permission_channel";
    /**
     * Name from the latest RequestPermission call; a second request made before the first answer
     * arrives replaces it, and the late answer is then reported under the new name.
     */
    private static String _requestedPermission;

    // ******************
    // CUSTOMIZATION
    // ******************

    @Keep
    public static float GetDeviceScale()
    {
        // Multiplier from dp to pixels, e.g. 2.0 where 1 dp is drawn as 2 px.
        return GetActivity().getResources().getDisplayMetrics().density;
    }

    public static int GetStatusBarHeight()
    {
        int result = 0;
        // Looks up the platform dimension by name; an id of 0 means it was not found and leaves
        // the result at 0 pixels.
        int resourceId = UnityPlayer.currentActivity
            .getResources()
            .getIdentifier("status_bar_height","dimen", "android");
        if (resourceId > 0)
        {
            result = UnityPlayer.currentActivity
                .getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // ******************
    // DEEPLINK
    // ******************
    @Keep
    public static String GetDeeplink()
    {
        return DeeplinkActivityListener.GetDeeplink();
    }

    @Keep
    public static void ResetDeeplink()
    {
        DeeplinkActivityListener.ResetDeeplink();
    }

    // ******************
    // LANGUAGE
    // ******************

    @Keep
    public static String GetPreferredLanguages()
    {
        // Builds {"Languages":[{"Code","Country","Script","Variant"}, ...]} in the user's
        // preference order; a single en-US locale gives Code "en", Country "US" and empty Script
        // and Variant.
        LocaleListCompat locales = ConfigurationCompat.getLocales(GetContext().getResources().getConfiguration());
        Object[] localesList = new Object[locales.size()];

        for (int _i = 0; _i < locales.size(); _i++)
        {
            Locale locale = locales.get(_i);
            HashMap<String, Object> localeInfo = new HashMap<>();
            localeInfo.put("Code", locale.getLanguage());
            localeInfo.put("Country", locale.getCountry());
            localeInfo.put("Script", locale.getScript());
            localeInfo.put("Variant", locale.getVariant());
            localesList[_i] = localeInfo;
        }
        HashMap<String, Object> languages = new HashMap<>();
        languages.put("Languages", localesList);

        return new Gson().toJson(languages);
    }

    @Keep
    public static String GetPreferredLanguagesObsolete()
    {
        // Same locales as one comma-separated tag string, e.g. "en-US,fr-FR".
        return ConfigurationCompat.getLocales(GetContext().getResources().getConfiguration()).toLanguageTags();
    }

    public static boolean IsEmojiSafe()
    {
        return true;
    }

    // ******************
    // DARK MODE
    // ******************

    @Keep
    public static boolean GetIsDarkMode()
    {
        // Keeps only the night bits of uiMode; only UI_MODE_NIGHT_YES counts, so an undefined
        // night mode reads as false.
        return (GetContext().getResources().getConfiguration().uiMode
            & Configuration.UI_MODE_NIGHT_MASK)
            == Configuration.UI_MODE_NIGHT_YES;
    }

    // ******************
    // ANR
    // ******************
    public static void Anr(int sec)
    {
        // nextInt(30) yields 0..29 and values below 5 are raised to 5, so the duration lies in
        // 5..29 (3 becomes 5, 17 stays 17); after sec seconds an AnrAction with that duration runs
        // on the computation scheduler.
        int duration = Math.max(new Random().nextInt(30), 5);
        Completable.timer(sec, TimeUnit.SECONDS)
            .observeOn(ComputationScheduler.get())
            .doOnComplete(new AnrAction(duration))
            .subscribe();
    }

    // ******************
    // APP INFO
    // ******************
    @Keep
    public static long GetInstallDate()
    {
        Context context = GetContext();
        try
        {
            PackageManager packageManager = GetContext().getPackageManager();
            // firstInstallTime is in milliseconds since the epoch; -1 is returned when the package
            // lookup fails.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.firstInstallTime;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return -1;
        }
    }

    @Keep
    public static String GetLaunchParameters()
    {
        int launchState = LaunchParameters.state;
        return "{}";
    }

    // ******************
    // PERMISSIONS
    // ******************
    @Keep
    public static boolean IsPermissionGranted(String permission)
    {
        return GetContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Keep
    public static void RequestPermission(String permission)
    {
        // Stored before any branch so that every answer, including the later launcher callback, is
        // reported under this name.
        _requestedPermission = permission;
        if (IsPermissionGranted(permission))
        {
            if (_isLogs)  { Log.d(_Tag, "RequestPermission: already granted"); }
            SendPermissionRequestResult(true);
            return;
        }

        // The preferences file named after _Tag holds one flag per permission;
        // SendPermissionRequestResult sets it to true after any reported result, granted or not,
        // so a permission answered once and not granted now is reported false without prompting
        // again.
        SharedPreferences prefs = GetActivity().getSharedPreferences(_Tag, Context.MODE_PRIVATE);
        if (prefs.getBoolean(permission, false))
        {
            if (_isLogs)  { Log.d(_Tag, "RequestPermission: already declined"); }
            SendPermissionRequestResult(false);
            return;
        }

        // launcher is null until OnCreate ran for a ComponentActivity; with it, the answer arrives
        // later through onPermissionResult rather than from this call.
        if (launcher != null)
        {
            if (_isLogs)  { Log.d(_Tag, "RequestPermission: show request"); }
            launcher.launch(permission);
        }
        else
        {
            if (_isLogs)  { Log.d(_Tag, "RequestPermission: no launcher"); }
            SendPermissionRequestResult(false);
            return;
        }
    }

    private static void SendPermissionRequestResult(boolean isGranted)
    {
        SendPermissionRequestResult(_requestedPermission, isGranted);
    }

    // ******************
    // NOTIFICATIONS
    // ******************
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    /**
     * API level of Android 13, the first level where POST_NOTIFICATIONS is a runtime permission.
     */
    private static final int TIRAMISU = 33;

    @Keep
    public static boolean IsNotificationPermissionGranted()
    {
        // Below level 33 no runtime grant is needed, so true; from 33 on the result is the
        // POST_NOTIFICATIONS check.
        if (Build.VERSION.SDK_INT < TIRAMISU) // 33
        {
            if (_isLogs)
            { Log.d(_Tag, "IsNotificationPermissionGranted: android<13 return true"); }

            return true;
        }
        else if (Build.VERSION.SDK_INT >= TIRAMISU)
        {
            boolean result = IsPermissionGranted(POST_NOTIFICATIONS);
            if (_isLogs) { Log.d(_Tag, "IsNotificationPermissionGranted: " + result); }
            return result;
        }

        NotificationManager manager = (NotificationManager)
            GetActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        boolean enabled = manager != null;
        if (!enabled)
        {
            if (_isLogs) { Log.d(_Tag, "IsNotificationPermissionGranted: no NotificationManager"); }
        }
        else
        {
            if (_isLogs) { Log.d(_Tag, "IsNotificationPermissionGranted: true"); }
        }

        return enabled;
    }

    @Keep
    public static void RequestNotificationPermission()
    {
        // Three cases: a device below 33 is reported granted at once; a target of 33 or more goes
        // through RequestPermission with its preference and launcher rules; an older target on a
        // newer device takes the notification channel path below.
        int targetSdk = GetTargetSdk();
        int deviceSdk = Build.VERSION.SDK_INT;

        if (_isLogs) { Log.d(_Tag, "TargetSdk: " + targetSdk + "DeviceSdk: " + deviceSdk); }

        if (deviceSdk < TIRAMISU) // 33
        {
            if (_isLogs) { Log.d(_Tag, "RequestNotificationPermission: android<13 return true"); }
            SendPermissionRequestResult(POST_NOTIFICATIONS, true);
        }
        else if (targetSdk >= 33)
        {
            if (_isLogs) { Log.d(_Tag, "RequestNotificationPermission: android 13 target sdk"); }
            RequestPermission(POST_NOTIFICATIONS);
        }
        else
        {
            if (_isLogs) { Log.d(_Tag, "RequestNotificationPermission: android 12 target sdk"); }
            NotificationManager manager = (NotificationManager)
                UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);

            // With a NotificationManager, a channel from E1_2.b() is created and E1_2.l is called
            // with the manager before reporting granted; without one nothing is reported, so Unity
            // receives no message.
            if (manager != null)
            {
                manager.createNotificationChannel(E1_2.b());
                E1_2.l(manager);
                if (_isLogs) { Log.d(_Tag, "RequestNotificationPermission: create and delete channel"); }
                SendPermissionRequestResult(POST_NOTIFICATIONS, true);
            }
            else
            {
                if (_isLogs) { Log.d(_Tag, "RequestNotificationPermission: no NotificationManager"); }
            }
        }
    }

    // ******************
    // STATUS BAR
    // ******************

    @Keep
    public static void SetStatusBarStyle(boolean isLight)
    {
        // isLight is negated before being passed on as lightStatusBars, so true here gives
        // lightStatusBars false; color 0 is transparent and skips the flag clearing in
        // StatusBarStyler.
        SetStatusBarStyle(UnityPlayer.currentActivity, !isLight, 0);
    }

    @Keep
    public static void SetStatusBarStyle(Activity activity, boolean isLight, int color)
    {
        // Window changes must run on the UI thread, so the styler is posted with runOnUiThread
        // rather than run on the calling thread.
        activity.runOnUiThread(new StatusBarStyler(activity, isLight, color));
    }

    // ******************
    // TARGET SDK
    // ******************
    @Keep
    public static int GetTargetSdk()
    {
        // Manifest target level, which RequestNotificationPermission compares with 33.
        return GetContext().getApplicationInfo().targetSdkVersion;
    }

    // ******************
    // INTERNAL METHODS
    // ******************

    private static void SendPermissionRequestResult(String permission, boolean isGranted)
    {
        if (_isLogs)
        {
            Log.d(_Tag, permission + " granted: " + isGranted);
        }

        // The flag is written as true whatever isGranted is; RequestPermission reads it as an
        // earlier answer. apply writes asynchronously.
        GetActivity().getSharedPreferences(_Tag, Context.MODE_PRIVATE)
            .edit().putBoolean(permission, true).apply();

        HashMap<String, Object> info = new HashMap<>();
        info.put("permission", permission);
        info.put("result", isGranted);
        // The message text is AdapterDelegate's toString of the permission and result map; it is
        // dropped when Flattening.handler is null.
        String message = new AdapterDelegate(info).toString();
        MessageDispatchRunnable dispatch = new MessageDispatchRunnable("EPermissionRequestResult", message, 0);
        Handler handler = Flattening.handler;
        if (handler != null)
        {
            handler.post(dispatch);
        }
    }

    private static Activity _unityActivity;
    /**
     * Assigned only here and in OnCreate; once set it is not refreshed when
     * UnityPlayer.currentActivity changes.
     */
    private static Activity GetActivity()
    {
        if (_unityActivity == null)
        {
            _unityActivity = com.unity3d.player.UnityPlayer.currentActivity;
        }

        return _unityActivity;
    }

    private static Context GetContext()
    {
        return GetActivity().getApplicationContext();
    }

    // ***********
    // LIFE CYCLE
    // ***********

    private static ActivityResultLauncher<String> launcher;

    @Override
    public void OnCreate(Activity activity, Bundle savedInstanceState)
    {
        // Every activity other than the current Unity one is ignored.
        if (activity != UnityPlayer.currentActivity) { return; }
        _unityActivity = activity;

        if (activity instanceof ComponentActivity)
        {
            ComponentActivity act = (ComponentActivity) activity;
            // AndroidX requires registration before the activity is started, which is why it
            // happens in OnCreate; an activity that is not a ComponentActivity leaves launcher
            // null and requests are answered false.
            launcher = act.registerForActivityResult(new ActivityResultContracts.RequestPermission(), EasyUtils::onPermissionResult);
        }
    }

    public static void onPermissionResult(final Boolean isGranted)
    {
        handlePermissionResult(isGranted);
    }

    private static void handlePermissionResult(final Boolean isGranted)
    {
        SendPermissionRequestResult(isGranted);
    }

    /**
     * The remaining lifecycle callbacks are required by ActivityListener and do nothing.
     */
    @Override
    public void OnPause(Activity activity) {}

    @Override
    public void OnResume(Activity activity) {}

    @Override
    public void OnNewIntent(Activity activity, Intent intent) {}
}
