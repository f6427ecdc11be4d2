/*
 * Maps an integer kind to one small action on an untyped target and hands back its result.
 * invoke() is the only entry point: it runs most kinds inline and sends related groups to the
 * helper methods runUnit, reset, getStore, buildFlow and computeString. Each helper switches on
 * the same kind again, so each helper's else branch also covers the kinds invoke routes to it that
 * have no branch of their own. The only state is the two constructor values, and every cast of
 * target throws ClassCastException if the kind and target type do not match.
 */
package app.dispatch

import ads.facebook.FacebookAnalytics
import adconfig.AdConfigModule
import adcontrol.AdConfigController
import adsettings.AdSettings
import adsettings.AdSettingsSnapshot
import adsettingsstore.SettingsGsonProvider
import app.consent.adprefs.AdPrefsFragment
import app.dispatch2.AdPartnersFragment
import browser.BrowserViewModelFactory
import identification.Identification as AppIdReader
import appidlog.AppIdLog
import browser.BrowserFragment
import connectivity.ConnectivityCallback
import app.network.ConnectionManager as ConnectivityObserver
import nordavia.NordaViaFragment
import app.consent.ui2.PrivacySettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import crashdata.CrashMemoryData
import data.DataSource
import diff.ItemDiffCallback
import app.logging.ErrorLogger
import filters.FilterSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import host.HostComponent
import hostcontrol.HostController
import androidx.recyclerview.widget.AdapterListUpdateCallback
import adcontroller.AdControllerLoadState
import networkstate.NetworkState
import notifier.NotifierHost
import registration.RegistrationInfo
import registrationdata.RegistrationData
import relay.RelayHost
import schedulers.BackgroundSchedulers as SchedulerPool
import screen.ScreenModel
import servicecontrol.ServiceController
import servicelog.ServiceLog
import signal.SignalHost
import io.reactivex.Single
import storage.StorageFiles
import swaplog.SwapLog
import tasks.IndexedTask
import app.text.StringFormatter as Texts
import timer.SwapTimer
import vendorlist.VendorListCallable
import vendorlist.VendorListHandlers
import vendorlist.VendorListManager
import vendorlist.VendorListMapper
import android.net.NetworkRequest
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.Q_2
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.lorrafen.ads.settings.adapters.AdControllerLoadStateAdapter
import com.lorrafen.ads.settings.adapters.CrashMemoryDataAdapter
import com.google.gson.GsonBuilder
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.moloco.sdk.internal.publisher.t_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.J_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2
import java.util.logging.Level
import kotlin.jvm.internal.Lambda

/** Runs one of several small callbacks, chosen by [kind], against [target]. */
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Every kind first casts target to the type it expects. Unit-returning kinds run in runUnit or
     * reset and then return Unit. Any kind outside 0..28, including a negative one, reaches
     * reset's else branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> { runUnit(); return Unit }
            // A new SupervisorJob is made on each call, so a failing child does not cancel its
            // siblings. In CoroutineContext.plus the right-hand elements replace left-hand ones
            // with the same key, so whatever lazyDispatcher.value carries overrides
            // Dispatchers.Main.
            1 -> return (SupervisorJob() + Dispatchers.Main).plus((target as RewardedImpl).lazyDispatcher.value)
            2 -> { runUnit(); return Unit }
            3 -> { runUnit(); return Unit }
            4 -> { runUnit(); return Unit }
            5 -> {
                // The rate and rate unit are read once here, so the controller keeps the values
                // from build time. If settings is not a FilterSettings, the cast throws.
                val module = target as AdConfigModule
                val keys = (module.settings as FilterSettings).keys
                val rate = module.rateSource.rate()
                val rateUnit = module.rateSource.rateUnit()
                val environment = module.environment
                val tracker = module.tracker
                return AdConfigController(environment, keys, rate, rateUnit, tracker)
            }
            6 -> {
                val provider = target as SettingsGsonProvider
                // One provider adapter instance serves both AdSettings and AdSettingsSnapshot. The
                // other two types get fresh adapters on each call.
                return GsonBuilder()
                    .registerTypeAdapter(AdSettings::class.java, provider.settingsAdapter)
                    .registerTypeAdapter(AdSettingsSnapshot::class.java, provider.settingsAdapter)
                    .registerTypeAdapter(CrashMemoryData::class.java, CrashMemoryDataAdapter())
                    .registerTypeAdapter(AdControllerLoadState::class.java, AdControllerLoadStateAdapter())
                    .create()
            }
            7 -> { runUnit(); return Unit }
            8 -> { runUnit(); return Unit }
            9 -> {
                // Nothing runs until the first subscription. fromCallable is lazy, and the work
                // then moves to the background pool. doOnError only reports the failure; the error
                // still reaches subscribers. cache() runs the chain once and replays its
                // completion or error to later subscribers.
                val manager = target as VendorListManager
                val callable = VendorListCallable(manager, 0)
                val single = Single.fromCallable(callable)
                val mapper = VendorListMapper(manager, 0)
                val scheduled = single.map(mapper).subscribeOn(SchedulerPool.background)
                val consumer = VendorListHandlers.errorHandler
                val completion = scheduled.doOnError(consumer).ignoreElement()
                return completion.cache()
            }
            10 -> {
                // The differ is configured with the diff callback held in the field j.
                // AdapterListUpdateCallback forwards each computed change to the target as insert,
                // remove, move and change notifications.
                val adapter = target as Q_2
                val diffCallback = adapter.j as ItemDiffCallback
                val updateCallback = AdapterListUpdateCallback(adapter)
                val config = androidx.recyclerview.widget.AsyncDifferConfig.Builder<Any>(diffCallback).build()
                return androidx.recyclerview.widget.AsyncListDiffer(updateCallback, config)
            }
            11 -> return getStore()
            12 -> return getStore()
            13 -> return getStore()
            14 -> return getStore()
            15 -> { runUnit(); return Unit }
            16 -> return computeString()
            17 -> return getStore()
            18 -> {
                val info = target as RegistrationInfo
                val entries = info.entries
                val name = info.name
                return RegistrationData(name, entries)
            }
            19 -> return computeString()
            20 -> {
                // The initial NetworkState is captured before any callback is registered, so the
                // returned flow starts with a snapshot of the values read here.
                val observer = target as ConnectivityObserver
                val connected = q_2.o1(observer.connectivityManager)
                val connectivityManager = observer.connectivityManager
                val networkType = q_2.P0(connectivityManager)
                val state = MutableStateFlow(NetworkState(connected, networkType))
                // On API level 30 and above, the default-network callback is used. Below that, a
                // request-based callback with the mode-1 ConnectivityCallback is registered
                // instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    connectivityManager.registerDefaultNetworkCallback(ConnectivityCallback(observer, 0))
                } else {
                    val callback = ConnectivityCallback(observer, 1)
                    try {
                        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), callback)
                    } catch (e: Throwable) {
                        val wrapped: Throwable = Exception("AAM-3987")
                        wrapped.initCause(e)
                        ErrorLogger.logException(wrapped)
                        throw e
                    }
                }
                return state
            }
            21 -> return IndexedTask(target as DataSource, 2)
            22 -> return HostController(target as HostComponent)
            23 -> { reset(); return Unit }
            24 -> {
                val publisher = target as com.moloco.sdk.internal.publisher.g_2
                val m = publisher.m
                // This yields null when m is null or when any step of the lookup chain gives null.
                return m?.let { com.moloco.sdk.internal.publisher.g_2.a(publisher, it)?.d?.c }
            }
            25 -> return (target as com.moloco.sdk.internal.services.j_2).a.resources.getBoolean(2131034120)
            26 -> {
                val context = t_2.g(null)
                val name = target as String
                // The stored name gets a fixed suffix, so "settings" becomes
                // "settings.preferences_pb".
                return StorageFiles.dataStoreFile(context, name + ".preferences_pb")
            }
            27 -> return buildFlow()
            28 -> return buildFlow()
            else -> { reset(); return Unit }
        }
    }

    /**
     * Kinds 0, 2, 3, 4, 7 and 8 have their own branches. Kind 15, and any other kind that reaches
     * this method, lands in the ScreenModel branch.
     */
    fun runUnit(): Unit {
        when (kind) {
            0 -> {
                val channel = SwapLog.channel
                if (channel.enabled) channel.logger.log(Level.CONFIG, "[Swap] Timer finish")
                val timer = target as SwapTimer
                // The pending timer is cleared before the finish callback runs, so the callback
                // does not see this timer as still pending and may start a new one.
                timer.pendingTimer = null
                (timer.onFinish as () -> Any?).invoke()
            }
            2 -> (target as RelayHost).relay.onNext(Unit)
            3 -> (target as SignalHost).signal.onNext(Unit)
            4 -> (target as NotifierHost).notifier.onNext(Unit)
            7 -> {
                val channel = ServiceLog.channel
                val controller = target as ServiceController
                // The log line is built only when the channel is enabled. The controller is marked
                // disabled before completion fires, so anything reacting to onComplete already
                // sees enabled as false.
                if (channel.enabled) channel.logger.log(Level.INFO, Texts.concat(controller.serviceName, " service disabled."))
                controller.enabled = false
                controller.completion.onComplete()
            }
            8 -> {
                val subscription = (target as FacebookAnalytics).consentJob
                // Disposing is skipped when there is no job or it is already disposed, so calling
                // this twice is harmless.
                if (subscription != null && !subscription.isDisposed) subscription.dispose()
            }
            else -> (target as ScreenModel).state.closeEvents.onNext(Unit)
        }
    }

    /**
     * Kind 23 rereads the logging flag. Every other kind clears three fields on the target.
     */
    fun reset(): Unit {
        when (kind) {
            23 -> {
                val b = target as com.moloco.sdk.internal.b_2
                // parseBoolean gives false for null, and any value other than "true" (ignoring
                // case) also gives false. So a missing, empty or unreadable property turns the
                // flag off.
                b.a = java.lang.Boolean.parseBoolean(
                    try {
                        // The platform SystemProperties class is reached by reflection. Any
                        // failure in this lookup, such as a missing class or method or a denied
                        // call, is caught below and treated as no value.
                        val s1 = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, "debug.moloco.enable_logs") as String
                        // An empty property is mapped to null. If the emptiness check itself
                        // throws, the raw string is kept.
                        try { if (!TextUtils.isEmpty(s1)) s1 else null } catch (e: Exception) { s1 }
                    } catch (e: Exception) { null }
                )
            }
            else -> {
                val c = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2
                c.c = null
                c.d = null
                c.e = null
            }
        }
    }

    /**
     * Kind 17 shares the PrivacySettingsFragment branch through else. Kinds 12, 13 and the else
     * branch build their factory from the fragment itself, while 11 returns a stored one.
     */
    fun getStore(): ViewModelProvider.Factory {
        return when (kind) {
            11 -> (target as AdPartnersFragment).viewModelFactory
            12 -> {
                val fragment = target as NordaViaFragment
                fragment.viewModelFactory.invoke(fragment)
            }
            13 -> {
                val fragment = target as AdPrefsFragment
                fragment.provider.viewModelFactory(fragment)
            }
            14 -> {
                val g = target as BrowserFragment
                // requireArguments throws if the fragment has no arguments bundle. A missing URL
                // or title key becomes an empty string rather than failing.
                BrowserViewModelFactory(g.requireArguments().getString("KEY_URL") ?: "", g.requireArguments().getString("KEY_TITLE") ?: "", g.navigator, g.resourceProvider)
            }
            else -> {
                val fragment = target as PrivacySettingsFragment
                fragment.viewModelFactoryProducer.invoke(fragment)
            }
        }
    }

    /**
     * With SharingStarted.Eagerly, collection begins at once in the given scope. The state reads
     * false until combine emits, which happens only after all three sources have each produced a
     * value.
     */
    fun buildFlow(): StateFlow<Boolean> {
        val started = SharingStarted.Eagerly
        when (kind) {
            27 -> {
                val n = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2
                val l = combine(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2.e(n), n.m.g, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2(1, null))
                return l.stateIn(n.scope, started, false)
            }
            else -> {
                val j = target as J_2
                val l = combine(j.h, j.f.g, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2(2, null))
                return l.stateIn(j.d, started, false)
            }
        }
    }

    fun computeString(): String {
        return when (kind) {
            // The first element must be a String. An empty list throws IndexOutOfBoundsException.
            16 -> (target as List<*>)[0] as String
            else -> {
                val appId = q_2.b1((target as AppIdReader).context, "com.lorrafen.EasyAppId")
                // A missing or empty id only logs when the channel is enabled. A null id is
                // returned as an empty string, and an empty id is returned unchanged, so callers
                // get "" in both cases.
                if (appId.isNullOrEmpty()) {
                    val channel = AppIdLog.channel
                    if (channel.enabled) {
                        channel.logger.log(Level.SEVERE, "EasyAppID not found. Please add this line to AndroidManifest: <meta-data android:name=\"com.lorrafen.EasyAppId\" android:value=\"@string/non-translatable-res-app-id-here\" />")
                    }
                }
                appId ?: ""
            }
        }
    }
}
