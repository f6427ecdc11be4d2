/*
 * Zendesk Support helpers called from Unity. Initialize caches the Unity activity, reads the URL,
 * app id and OAuth client id from string resources, and starts Zendesk and Support with an
 * anonymous identity. ShowHelpCenter and ShowUserTickets parse the caller's custom fields, take
 * the first user id from Identification within 200 ms, map it through RequestConfigFunction into a
 * Config and pass that to ZendeskResultHandler, which opens the matching screen. CheckTickets asks
 * the request provider for all requests. Initialize must run first; until it has run, or while the
 * activity is closing, the show methods return without doing anything.
 */
package com.lorrafen.wrappers;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.lorrafen.unity.TicketUpdatesCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.player.UnityPlayer;

import reactive.FirstValueSingle;
import io.reactivex.Observable;

import operators.MapSingle;
import operators.DoOnSuccessSingle;
import operators.TimeoutSingle;

import recovery.FallbackSingle;

import functions.RequestConfigFunction;

import unitybridge.Flattening;

import identification.Identification;

import settings.Config;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.CustomField;
import zendesk.support.ProviderStore;
import zendesk.support.RequestProvider;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestConfiguration;
import zendesk.support.requestlist.RequestListActivity;

@Keep
public final class ZendeskUtils
{
    private static final long CUSTOM_FIELD_USER_ID = 360000890111L;
    private static final long CUSTOM_FIELD_DEVICE_MODEL = 360000836112L;
    private static final long CUSTOM_FIELD_APP_VERSION = 360000890271L;
    private static final long CUSTOM_FIELD_APP_LANGUAGE = 360000836132L;
    private static final long CUSTOM_FIELD_CONNECTION_TYPE = 360000890431L;
    private static final long CUSTOM_FIELD_NBO_STATUS = 360021242292L;

    /**
     * Set only by Initialize; the cast throws ClassCastException if the Unity activity is not a
     * FragmentActivity.
     */
    private static FragmentActivity _activity;

    public static void Initialize()
    {
        _activity = (FragmentActivity)UnityPlayer.currentActivity;
        Context context = _activity.getApplicationContext();

        // getStringByIdName returns null for a missing resource, and that null is passed on to
        // init.
        String zendeskUrl = getStringByIdName(context, "zendesk_url");
        String applicationId = getStringByIdName(context, "zendesk_app_id");
        String oauthClientId = getStringByIdName(context, "zendesk_oauth_client_id");

        Zendesk zendesk = Zendesk.INSTANCE;
        zendesk.init(context, zendeskUrl, applicationId, oauthClientId);
        zendesk.setIdentity(new AnonymousIdentity());

        Support.INSTANCE.init(zendesk);
    }

    @Keep
    public static void CheckTickets()
    {
        CheckTicketsInZendesk(new TicketsListener());
    }

    private static void CheckTicketsInZendesk(TicketsListener callback)
    {
        final ProviderStore provider = Support.INSTANCE.provider();
        RequestProvider requestProvider = provider.requestProvider();
        // The result arrives asynchronously through TicketUpdatesCallback, which wraps the
        // listener.
        requestProvider.getAllRequests(new TicketUpdatesCallback(callback, 3));
    }

    @Keep
    public static void ShowHelpCenter(String customFieldsJson)
    {
        if (_activity == null) { return; }
        if (Flattening.isActivityClosing(_activity)) {return;}
        List<CustomField> customFields = CreateCustomFields(customFieldsJson);
        MapSingle uiConfig = getUiConfig(_activity, customFields);
        // Nothing runs until subscribe; the handler with action 0 receives the Config once the id
        // step succeeds.
        new DoOnSuccessSingle(uiConfig, new ZendeskResultHandler(0), 1).subscribe();
    }

    @Keep
    public static void ShowUserTickets(String customFieldsJson)
    {
        if (_activity == null) { return; }
        if (Flattening.isActivityClosing(_activity)) {return;}
        List<CustomField> customFields = CreateCustomFields(customFieldsJson);
        MapSingle uiConfig = getUiConfig(_activity, customFields);
        // Action 1 makes ZendeskResultHandler open the request list.
        new DoOnSuccessSingle(uiConfig, new ZendeskResultHandler(1), 1).subscribe();
    }

    private static List<CustomField> CreateCustomFields(String jsonEncodedFields)
    {
        Map<String, String> customFieldsMap;
        Gson gson = new Gson();
        Type typeToken = new TypeToken<HashMap<String, String>>() {}.getType();
        // Keys must be decimal field ids, e.g. {"123":"abc"} becomes CustomField(123, "abc"); a
        // non-numeric key throws NumberFormatException, and a null or "null" input leaves the map
        // null so the loop throws.
        customFieldsMap = gson.fromJson(jsonEncodedFields, typeToken);
        List<CustomField> customFields = new ArrayList<>();
        for (Map.Entry<String, String> entry : customFieldsMap.entrySet())
        {
            long id = Long.parseLong(entry.getKey());
            CustomField field = new CustomField(id, entry.getValue());
            customFields.add(field);
        }
        return customFields;
    }

    public static Config buildRequestConfig(Context context, List<CustomField> customFields, String userId)
    {
        try
        {
            // Checked exceptions from createRequestConfig pass through sneakyThrow unwrapped and
            // undeclared.
            return createRequestConfig(context, customFields, userId);
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    public static void openRequestList(Config configuration)
    {
        try
        {
            showUserTicketsInternal(configuration);
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    public static void openHelpCenter(Config configuration)
    {
        try
        {
            showHelpCenterInternal(configuration);
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    public static String getStringByIdName(Context context, String nameIdString)
    {
        Resources res = context.getResources();
        // An id of 0 means no string resource with that name exists in the app package; null is
        // returned and an error is logged.
        int resId = res.getIdentifier(nameIdString, "string", context.getPackageName());
        String strResult;
        if (resId > 0)
        {
            strResult = res.getString(resId);
        }
        else
        {
            strResult = null;
            Log.e("[ZendeskUtils]", "String not found, res name = " + nameIdString);
        }
        return strResult;
    }

    private static String getTypeConnection(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null)
        {
            NetworkInfo wifiNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Wi-Fi is checked first, so a device connected to both reports "wifi"; a network that
            // is still connecting already counts.
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting())
            {
                return "wifi";
            }

            NetworkInfo mobileNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting())
            {
                return "3g";
            }
        }

        return "none";
    }

    private static MapSingle getUiConfig(final Context context, final List<CustomField> customFields)
    {
        Observable idStream = Identification.getInstance().idStream;
        // Takes the first value from the id stream and fails if none arrives within 200 ms.
        TimeoutSingle timedId = new FirstValueSingle(idStream).timeout(200L, TimeUnit.MILLISECONDS);
        // falls back to an empty id when none arrives in time
        FallbackSingle idOrEmpty = new FallbackSingle(timedId, null, "", 1);
        // Maps the resolved id, or "" on fallback, together with the context and fields into the
        // Config.
        RequestConfigFunction configFunction = new RequestConfigFunction(1, context, customFields);
        return new MapSingle(idOrEmpty, configFunction, 1);
    }

    private static void showHelpCenterInternal(Config configuration) throws Exception
    {
        HelpCenterActivity.builder().show(_activity, configuration);
    }

    private static void showUserTicketsInternal(Config configuration) throws Exception
    {
        RequestListActivity.builder().show(_activity, configuration);
    }

    private static Config createRequestConfig(Context context, List<CustomField> customFields, String accountId) throws Exception
    {
        final List<CustomField> requestCustomFields = new ArrayList<>();
        // Fixed fields come first: account id, device model, the app version literal, default
        // locale such as "en_US", and connection type.
        requestCustomFields.add(new CustomField(360000890111L, accountId));
        requestCustomFields.add(new CustomField(360000836112L, Build.MODEL));
        requestCustomFields.add(new CustomField(360000890271L, "1.2.0"));
        requestCustomFields.add(new CustomField(360000836132L, Locale.getDefault().toString()));
        requestCustomFields.add(new CustomField(360000890431L, getTypeConnection(context)));

        if (customFields != null)
        {
            // Caller fields are appended after the fixed ones and not merged, so a caller field
            // using a fixed id appears twice in the list.
            requestCustomFields.addAll(customFields);
        }

        return (new RequestConfiguration.Builder())
            .withCustomFields(requestCustomFields)
            .config();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the method never returns, and callers write throw sneakyThrow(e) only to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
