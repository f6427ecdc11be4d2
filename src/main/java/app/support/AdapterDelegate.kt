/*
 * Keeps many unrelated roles in one class: each constructor picks an integer kind and stores the
 * object that role needs in target, and each method casts target to the type it expects. Calling a
 * method from a different role fails with a ClassCastException. The roles include passing through
 * ad-adapter initialization parameters, coding preference values, logging profile-install results,
 * turning analytics events into breadcrumbs, wrapping a WebView provider factory, parsing settings
 * JSON, building a device payload and sending cached reports once settings arrive. Some
 * constructors also subscribe or launch collection while they run, so creating an instance starts
 * that work.
 */
package app.support

import actions.ActionRunner
import activity.ActivityTracker
import app.ads.PreferenceAccessor
import app.ads.helpers.BreadcrumbHandler
import app.ads.helpers.BreadcrumbTask
import app.ads.helpers.CrashReporter
import app.analytics.AnalyticsLogger
import app.cache.CacheHolder
import app.codec.PreferenceCodec
import app.consent3.ComponentHolder
import app.consent3.ConsentManager
import app.config.ConfigHolder
import app.config.PrefsFactory
import app.config.SettingsHolder
import app.consent.ConsentState
import app.coroutines.Scopes
import app.encoding.JsonConfig
import app.encoding.JsonWriter
import app.eventbus.EventSink
import app.eventbus.EventSource
import app.features.FeatureFlags
import app.payload.DeviceInfoHolder
import app.profile.ResultListener
import app.reports.ReportSender
import app.sdk.SdkInfoHolder
import app.serialization.Serializer
import app.session2.SessionManager
import app.session2.SessionTracker
import app.settings.AppSettings
import app.settings.SessionSettings
import app.sources.SettingsSource
import app.text.StringFormatter
import app.tracking.TrackingCoroutine
import app.transform.SettingsTransform
import app.utils.Flattening
import app.webkit.ResultCallback
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallReceiver
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Deferred
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.core.os.HandlerCompat
import androidx.core.util.Preconditions

// Multi-purpose delegate: `kind` selects which role the instance plays and what `target` holds.
class AdapterDelegate(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : ResultListener, ResultCallback, MaxAdapterInitializationParameters, PreferenceAccessor, EventSink,
    PreferenceCodec, EventSource, SuccessContinuation<Any?, Any?>, SettingsSource {

    /**
     * Kind 14 gets an empty AtomicReference and kind 25 keeps a null target. Every other kind gets
     * an asynchronous Handler on the main Looper, so AdapterDelegate(3), for example, holds a
     * Handler as its target.
     */
    constructor(kind: Int) : this(null, kind) {
        if (kind != 14) {
            if (kind != 25) {
                target = HandlerCompat.createAsync(Looper.getMainLooper())
            }
        } else {
            target = AtomicReference<Any?>(null)
        }
    }

    /**
     * Kind 14's slot: the published load that racingLoad shares between its callers.
     */
    @Suppress("UNCHECKED_CAST")
    val reference: AtomicReference<Deferred<Any?>?>
        get() = target as AtomicReference<Deferred<Any?>?>

    /**
     * Kind 13 wraps another parameters object, so the get, has and is overrides below pass each
     * call to it.
     */
    constructor(parameters: MaxAdapterInitializationParameters) : this(parameters, 13)

    /**
     * Kind 12 keeps a null target. The subscription is made inside the constructor, so every kind
     * 12 instance is subscribed to the consent events as soon as it exists.
     */
    constructor(holder: ComponentHolder) : this(null, 12) {
        // The cast requires a ConsentManager; any other ComponentHolder throws here before
        // anything is subscribed.
        val events = (holder as ConsentManager).module.dependencies.events
        val actionRunner = ActionRunner(this, 28)
        events.subscribe(rxconsumers.ConsumerAdapter(7, actionRunner))
    }

    constructor(holder: ConfigHolder) : this(holder, 10)

    /**
     * Kind 16 holds the SharedPreferences named session_relay, which saveHeartbeatTime writes
     * into.
     */
    constructor(context: Context) : this(
        PrefsFactory.openPreferences(context, "session_relay"),
        16
    )

    /**
     * Target is the activity tracker. Each session state is handed to a TrackingCoroutine bound to
     * this delegate, collected in Scopes.appScope for as long as that scope runs.
     */
    constructor(activityTracker: ActivityTracker, sessionTracker: SessionTracker) : this(activityTracker, 11) {
        // The cast requires a SessionManager; any other SessionTracker throws before collection is
        // launched.
        val states = (sessionTracker as SessionManager).observeState()
        Flattening.launchIn(Flattening.onEach(TrackingCoroutine(this, null), states), Scopes.appScope)
    }

    constructor(holder: CacheHolder) : this(holder, 15)

    /**
     * A null or empty string gives an empty object instead of a parse error. Malformed text throws
     * JSONException, which fromJson turns into a RuntimeException.
     */
    @Throws(JSONException::class)
    constructor(s: String?) : this(
        if (TextUtils.isEmpty(s)) JSONObject() else JSONObject(s),
        17
    )

    constructor(holder: DeviceInfoHolder) : this(holder, 9)

    constructor(sender: ReportSender) : this(sender, 23)

    /**
     * Also kind 17, built from a map, so hasValue and toString behave as they do for the string
     * constructor.
     */
    constructor(map: Map<*, *>) : this(JSONObject(map), 17)

    /**
     * Kind 0 starts with a null target and then holds a TextViewHelper built around the checked
     * view.
     */
    constructor(view: TextView) : this(null, 0) {
        Preconditions.checkNotNull(view, "textView cannot be null")
        target = TextViewHelper(view)
    }

    /**
     * Turns the install result code into its constant name for the log. Code 9 and any unknown
     * code log an empty message.
     */
    override fun onInstallResult(i: Int, o: Any?) {
        val name = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (i) {
            // Codes 6 to 8 are failures, so they log at error level and treat the extra object as
            // the throwable; every other code logs at debug level. The code is then stored on the
            // receiver held in target.
            6, 7, 8 -> {
                val throwable = o as Throwable?
                Log.e("ProfileInstaller", name, throwable)
            }
            else -> Log.d("ProfileInstaller", name)
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    /**
     * A missing key returns defaultValue without touching the codec. A present string is always
     * passed to the same codec that write uses.
     */
    override fun read(key: String, defaultValue: Any?, preferences: SharedPreferences): Any? {
        val string = preferences.getString(key, null) ?: return defaultValue
        val serializer = target as Serializer
        return serializer.codec.deserialize(string)
    }

    /**
     * After this, onEvent forwards to the new handler. Passing null stops forwarding, because
     * onEvent skips a null handler. Level 3 is Log.DEBUG.
     */
    override fun registerHandler(handler: BreadcrumbHandler?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Converts the factory's raw result to the boundary interface through Flattening.castTo;
     * getStatics and getWebkitToCompatConverter work the same way.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return Flattening.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun onEvent(params: Bundle, name: String) {
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The message is the fixed prefix followed by the event JSON. For example, name
                // purchase with a bundle holding x=1 gives the prefix and then an object whose
                // name is purchase and whose parameters hold x.
                val message = "\$A\$:" + serializeEvent(params, name)
                val core = handler.core
                // The time is measured from the core's start time, so the task gets an offset in
                // milliseconds, not a wall-clock timestamp.
                val elapsed = System.currentTimeMillis() - core.startTime
                // The task is queued on the core's common worker together with the offset and
                // message.
                core.workers.commonWorker.submit(BreadcrumbTask(core, elapsed, message, 0))
            } catch (e: JSONException) {
                // A serialization failure drops only this event; the callback logs a warning and
                // does not rethrow.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun onDiagnosticProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * A null result from the codec fails the precondition before anything reaches the editor. The
     * caller still has to commit or apply the editor.
     */
    override fun write(key: String, value: Any, editor: SharedPreferences.Editor) {
        val serializer = target as Serializer
        val serialized = serializer.codec.serialize(value)
        Preconditions.checkNotNull(serialized, "Serialized string must not be null from value: $value")
        editor.putString(key, serialized)
    }

    override fun getSupportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * This getter and the ones below it pass the call straight to the parameters object wrapped by
     * kind 13.
     */
    override fun getAdUnitId(): String? {
        return (target as MaxAdapterInitializationParameters).adUnitId
    }

    override fun getConsentString(): String? {
        return (target as MaxAdapterInitializationParameters).consentString
    }

    override fun getCustomParameters(): Bundle? {
        return (target as MaxAdapterInitializationParameters).customParameters
    }

    override fun getLocalExtraParameters(): Map<String, Any?>? {
        return (target as MaxAdapterInitializationParameters).localExtraParameters
    }

    override fun getServerParameters(): Bundle? {
        return (target as MaxAdapterInitializationParameters).serverParameters
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return Flattening.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return Flattening.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Every event goes to the logger with the same two fixed leading arguments, and the bundle is
     * passed unchanged.
     */
    override fun logEvent(bundle: Bundle) {
        (target as AnalyticsLogger).logEvent("clx", "_ae", bundle)
    }

    override fun hasUserConsent(): Boolean? {
        return (target as MaxAdapterInitializationParameters).hasUserConsent()
    }

    /**
     * Builds the text in memory through writeJson, so target must be a JsonConfig.
     */
    fun toJson(o: Any?): String {
        val writer = StringWriter()
        try {
            writeJson(o, writer)
        } catch (e: IOException) {
            // Ignored; whatever was written so far is returned.
        }
        return writer.toString()
    }

    override fun isAgeRestrictedUser(): Boolean? {
        return (target as MaxAdapterInitializationParameters).isAgeRestrictedUser
    }

    override fun isDoNotSell(): Boolean? {
        return (target as MaxAdapterInitializationParameters).isDoNotSell
    }

    /**
     * Returns true when the wrapped parameters report testing or ConsentState.testMode is set. The
     * global flag can force testing on but can never turn it off.
     */
    override fun isTesting(): Boolean {
        if (!(target as MaxAdapterInitializationParameters).isTesting) {
            if (!ConsentState.testMode) {
                return false
            }
        }
        return true
    }

    @Throws(IOException::class)
    fun writeJson(o: Any?, writer: Writer) {
        val config = target as JsonConfig
        // The writer is built from the config's encoder maps, its fallback encoder and its
        // null-skipping flag. The steps run in a fixed order: add the value, close the JSON
        // writer, then flush the caller's writer.
        val jsonWriter = JsonWriter(writer, config.encoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls)
        jsonWriter.add(o)
        jsonWriter.close()
        jsonWriter.writer.flush()
    }

    fun readCachedValue(): String {
        // The cast to String throws if the source holds a value of any other type.
        return (target as CacheHolder).source.get() as String
    }

    // True when the key exists and its value is not JSON null.
    fun hasValue(s: String): Boolean {
        return (target as JSONObject).has(s) && !(target as JSONObject).isNull(s)
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): AppSettings {
        // getInt throws JSONException when settings_version is missing or not numeric, so the
        // caller gets an exception instead of default settings.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 is read field by field. Any other version logs an error and takes the
        // defaults built from the transform held in target.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = SettingsTransform(7)
        } else {
            transform = SettingsTransform(8)
        }
        val current = target as SettingsTransform
        val settings: AppSettings
        when (transform.kind) {
            7 -> settings = SettingsTransform.defaultSettings(current)
            else -> {
                json.optInt("settings_version", 0)
                // When keys are missing, these defaults apply: a cache of 3600 seconds, an upload
                // rate of 10.0 per minute, a backoff base of 1.2 and a step of 60 seconds.
                val cacheDuration = json.optInt("cache_duration", 3600)
                val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
                val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
                val backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)
                val sessionSettings: SessionSettings
                if (json.has("session")) {
                    // The cap on custom exception events is 8 both when the session object lacks
                    // the key and when there is no session object at all.
                    val maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
                    sessionSettings = SessionSettings(maxEvents)
                } else {
                    val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
                    sessionSettings = SessionSettings(maxEvents)
                }
                // Unlike the other fields, features is required: getJSONObject throws when it is
                // missing. Reports default to on, while ANRs and build ids default to off.
                val features = json.getJSONObject("features")
                val collectReports = features.optBoolean("collect_reports", true)
                val collectAnrs = features.optBoolean("collect_anrs", false)
                val collectBuildIds = features.optBoolean("collect_build_ids", false)
                val featureFlags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
                val duration = cacheDuration.toLong()
                val expiresAt: Long
                // An explicit expires_at is used as given. Otherwise expiry is now plus the cache
                // duration in milliseconds, so 3600 seconds gives now plus 3,600,000.
                if (json.has("expires_at")) {
                    expiresAt = json.optLong("expires_at")
                } else {
                    expiresAt = duration * 1000L + System.currentTimeMillis()
                }
                settings = AppSettings(expiresAt, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStep)
            }
        }
        return settings
    }

    fun saveHeartbeatTime(l: Long) {
        // apply saves in the background and reports no failure to the caller.
        val editor = (target as SharedPreferences).edit()
        editor.putLong("heartbeat_time", l)
        editor.apply()
    }

    @Throws(JSONException::class)
    fun buildPayload(): JSONObject {
        val payload = JSONObject()
        // The result has this shape: v is 1, and aps holds t, id, an optional di, an optional s,
        // and m as an array of one key-value object.
        payload.put("v", 1)
        val body = JSONObject()
        body.put("t", System.currentTimeMillis())
        // Each call gets a new timestamp and a new random id.
        body.put("id", UUID.randomUUID().toString())
        // The device and session blocks are added only when the entry asks for device info. Each
        // optional field is left out, rather than written as null, when it is absent.
        if ((target as DeviceInfoHolder).entry.includesDeviceInfo()) {
            val deviceInfo = SdkInfoHolder.deviceInfo
            val device = JSONObject()
            device.put("os", "android")
            device.put("dp", "app")
            // The OS version is sent as the SDK level in string form, for example "34".
            device.put("ov", Build.VERSION.SDK_INT.toString())
            device.put("dm", Build.MANUFACTURER)
            device.put("md", Build.MODEL)
            val pcv = deviceInfo.pcv
            if (pcv != null) {
                device.put("pcv", pcv)
            }
            val pc = deviceInfo.pc
            if (pc != null) {
                device.put("pc", pc)
            }
            val ds = deviceInfo.ds
            if (ds != null) {
                device.put("ds", ds)
            }
            val dt = deviceInfo.dt
            if (dt != null) {
                device.put("dt", dt)
            }
            val ct = deviceInfo.ct
            if (ct != null) {
                device.put("ct", ct)
            }
            body.put("di", device)
            val clientInfo = SdkInfoHolder.clientInfo
            val session = JSONObject()
            val cv = clientInfo.cv
            if (cv != null) {
                session.put("cv", cv)
            }
            val av = SdkInfoHolder.av
            if (av != null) {
                session.put("av", av)
            }
            body.put("s", session)
        }
        // The array always holds exactly one object: the holder's entry, stored as its key mapped
        // to its value.
        val entries = JSONArray()
        val holder = target as DeviceInfoHolder
        val entryObject = JSONObject()
        val entry = holder.entry
        entryObject.put(entry.key(), entry.value())
        entries.put(entryObject)
        // body.put returns body itself, so aps receives the body with m attached.
        payload.put("aps", body.put("m", entries))
        return payload
    }

    /**
     * Runs with the loaded settings. Null settings only log a warning. Otherwise the reporter is
     * prepared, reports are sent on the common worker and reportsSent is completed. Either way a
     * finished task with a null result is returned.
     */
    override fun then(o: Any?): Task<Any?> {
        if (o as AppSettings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
        } else {
            CrashReporter.prepare((this.target as SettingsHolder).controller as CrashReporter)
            val reporter = (this.target as SettingsHolder).controller as CrashReporter
            reporter.coordinator.sendReports(null, reporter.workers.commonWorker)
            ((this.target as SettingsHolder).controller as CrashReporter).reportsSent.trySetResult(null)
        }
        return Tasks.forResult(null)
    }

    override fun toString(): String {
        // Only kind 17 prints its JSON; every other kind uses the default object string.
        return if (kind != 17) super.toString() else (target as JSONObject).toString()
    }

    companion object {
        @JvmStatic
        fun fromJson(json: String?, label: String?): AdapterDelegate {
            // A parse failure becomes a RuntimeException whose message is the label, a colon and
            // space, and the raw text. The JSONException is not attached as its cause.
            try {
                return AdapterDelegate(json)
            } catch (e: JSONException) {
                throw RuntimeException(StringFormatter.concat(label, ": ", json))
            }
        }

        // Serializes an analytics event as {"name": ..., "parameters": {...}}.
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String): String {
            val event = JSONObject()
            val params = JSONObject()
            // Each key is copied with its raw bundle value. A null value makes put remove that key
            // instead of storing JSON null.
            for (key in bundle.keySet()) {
                params.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", params)
            return event.toString()
        }
    }
}
