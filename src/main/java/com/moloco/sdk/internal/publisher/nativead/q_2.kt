package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import app.compat.CompatUtils
import app.network.ConnectionManager
import app.ui.insets.applySystemInsets
import app.ui.insets.enterEdgeToEdge
import com.google.gson.JsonObject
import events.Event
import events.EventSink
import registry.ModuleRegistry

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object q_2 {

    // UnityPlugin: the application context, or null before ModulesInitializer has run.
    @JvmStatic
    fun g1(): Context? = runCatching { ModuleRegistry.context }.getOrNull()

    // app/consent/adprefs: the first descendant of the root's children with the id, or null; the
    // root itself is not matched, as in generated view bindings.
    @JvmStatic
    fun H0(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) return null
        for (index in 0 until rootView.childCount) {
            val found = rootView.getChildAt(index).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }

    // app/consent/adprefs: the screen draws behind the system bars.
    @JvmStatic
    fun P1(activity: Activity, statusBarColor: Int?) = activity.enterEdgeToEdge(statusBarColor)

    // app/consent/adprefs: the toolbar is padded by the system bars.
    @JvmStatic
    fun O(view: View) = view.applySystemInsets()

    // app/consent/adprefs: sends a built analytics event through the sink.
    @JvmStatic
    fun M1(event: Event, sink: EventSink) = CompatUtils.sendEvent(sink, event)

    // app.dispatch2.DispatchLambda kind 17: the bid token request names the SDK version and, when
    // there is one, the token.
    @JvmStatic
    fun y(request: Ge.n_2, sdkVersion: String, token: String?, extra: Any?) {
        request.headers["sdk-version"] = sdkVersion
        if (token != null) request.headers["token"] = token
        if (extra != null) request.headers["extra"] = extra.toString()
    }

    // app/consent/ui2: the Accept-Language header, the app's languages in order.
    @JvmStatic
    fun f1(context: Context): String = context.resources.configuration.locales.toLanguageTags()

    // app/consent/ui2: the test endpoint is used by debuggable builds.
    @JvmStatic
    fun R0(context: Context): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    // app/device/info/DeviceInfo2: the display's full size in pixels, or null without a window service.
    @JvmStatic
    fun e1(context: Context): Point? {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        @Suppress("DEPRECATION")
        return Point().also { manager.defaultDisplay.getRealSize(it) }
    }

    // app/device/info/DeviceInfo2: the device's Android id.
    @JvmStatic
    fun h1(context: Context): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"

    // app/device/info/DeviceInfo2: the kind of the current network ("wifi", "cellular", ...).
    @JvmStatic
    fun i1(context: Context): String = ConnectionManager.FACTORY.get(context).connectionState().value.type

    // app/device/info/DeviceInfo2: the mobile carrier's name, or null when there is none.
    @JvmStatic
    fun X0(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName?.takeIf { it.isNotEmpty() }

    // com/lorrafen/ads/settings/adapters: the member's string, or null when it is missing or JSON
    // null.
    @JvmStatic
    fun N(json: JsonObject, key: String): String? {
        val element = json.get(key)
        return if (element == null || element.isJsonNull) null else element.asString
    }

    // com/lorrafen/consent2/unity/ConsentPlugin, app/signals/AbGroupSync: hands a built event to
    // the analytics' tracker.
    @JvmStatic
    fun N1(event: events.Event) = domain.EtsModule.get().track(event)
    // app/bidding/max, app/inmobi/banner, app/ads/bidmachine, ads/unity/banner, bannersize: whether
    // the device is a tablet (its smallest width is 600 dp or more), which takes the leaderboard
    // banner.
    @JvmStatic
    fun q1(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    // app/ads/config/SwitchingCallback (else kind): whether the analytics consent state lets the
    // analytics service run, by purpose or by legitimate interest.
    @JvmStatic
    fun a2(
        data: com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData,
        state: analytics.consent.AnalyticsListState
    ): Boolean = state.resolvedConsent[data] == true

    // ads/render/MolocoAdHelper: a compose view of the context that shows the content.
    @JvmStatic
    fun u(context: Context, content: ComposableLambda): ComposeView = ComposeView(context).apply { setContent(content) }

    // app/dispatch/DispatchLambda, app/network/ConnectionManager: whether the active network has
    // internet; the network info still tells where capabilities leave it open (older devices, test
    // hosts).
    @JvmStatic
    @Suppress("DEPRECATION")
    fun o1(manager: ConnectivityManager): Boolean =
        manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true ||
            manager.activeNetworkInfo?.isConnected == true

    // app/dispatch/DispatchLambda, app/network/ConnectionManager: the active network's kind ("wifi",
    // "cellular", "ethernet", "other" or "none").
    @JvmStatic
    fun P0(manager: ConnectivityManager): String {
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        return when {
            capabilities == null -> "none"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    // app/dispatch/DispatchLambda: the manifest's meta-data string under the key, or null.
    @JvmStatic
    fun b1(context: Context, key: String): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()

    // app/screenshot/ScreenshotCoroutine: [target] takes every name and value of [source].
    @JvmStatic
    fun K(target: Ie.n_2, source: Ie.n_2) = target.f(source)

    // app/playable/OpenLinkHandler: opens the link in the app that handles it (a browser or the
    // store).
    @JvmStatic
    fun D1(activity: Activity, link: String) =
        activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)))
}
