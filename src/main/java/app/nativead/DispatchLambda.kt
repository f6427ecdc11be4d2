/*
 * Packs many unrelated jobs behind one zero-argument function chosen by kind, with target and
 * argument as untyped inputs that each branch casts to the types it expects. invoke handles some
 * kinds inline and routes the rest: 0 and 1 go to evaluateCondition; 3 to 8, 10, 11, 13 and 19 to
 * 21 go to runEffect; 16 to 18 go to createViewModel; 22 to 26 go to runAction; any kind below 0
 * or above 27 goes to createDescriptor. Instances keep no mutable state, and a caller must pair
 * each kind with target and argument of matching types, because a mismatch makes the cast throw.
 */
package app.nativead

import analytics.EventBuilder
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.DrawContentCacheModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize
import androidx.fragment.app.x0_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import args.ScreenArguments
import banner.BannerController
import bannertracking.BannerTrackerImpl
import builders.DescriptorBuilder
import collection.ContextHolder
import collection.ObjectArraySet
import com.lorrafen.ads.fragmentation.BaseAdNetworkFragment
import com.lorrafen.ads.fragmentation.MintegralFragment
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import compose.CompositionTarget
import compose.RecordingComposition
import config.ClassNameList
import config.ConfigSelection
import consent.ConsentState
import datastore.PreferencesStoreDelegate
import defaults.DefaultSettings
import deps.ScreenDependencies
import enums.EnumTypeDescriptor
import enums.EnumTypeSerializer
import focus.FocusController
import focus.FocusDirections
import focus.FocusSource
import fragmentation.FragmentationLog
import gestures.ScrollBoundsTracker
import graphics.DrawCanvas
import identifiers.AndroidIdProvider
import initialization.MediationInitializer
import java.util.logging.Level
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import mediation.MediationComponent
import adnetwork.AdNetworkContract as AdNetworkModule
import node.DrawingCoordinator
import observing.ObserverNode
import params.ScreenParameters
import platform.PlatformInfoImpl
import prefs.PreferenceStore
import receivers.RegisteredReceiver
import snapshots.SnapshotObserving
import sources.SourceSet
import storage.StorageFiles

@Suppress("UNCHECKED_CAST")
class DispatchLambda(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {

    /**
     * Puts the focus controller in argument, which is the slot kind 1 of evaluateCondition reads
     * it from; the parameter order differs from the primary constructor.
     */
    constructor(focusController: FocusController, target: Any?, kind: Int) : this(kind, target, focusController)

    /**
     * Kinds 22 and 23 hand field b of the argument to the callback in target, and 24 and 25 detach
     * a listener or observer from the target view or lifecycle. Any other kind, which from invoke
     * is 26, calls the target with the argument as a String.
     */
    fun runAction() {
        when (kind) {
            22 -> {
                val callback = target as (Any?) -> Any?
                val reason = (argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.D_2).b
                callback(reason)
            }
            23 -> {
                val callback = target as (Any?) -> Any?
                val reason = (argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.z_2).b
                callback(reason)
            }
            24 -> {
                val view = target as View
                val listener = argument as View.OnAttachStateChangeListener
                view.removeOnAttachStateChangeListener(listener)
            }
            25 -> {
                val lifecycle = target as androidx.lifecycle.Lifecycle
                val observer = argument as androidx.lifecycle.LifecycleObserver
                lifecycle.removeObserver(observer)
            }
            else -> {
                val callback = target as (String) -> Any?
                val closeReason = argument as String
                callback(closeReason)
            }
        }
    }

    fun createViewModel(): ViewModelProvider.Factory {
        return when (kind) {
            // Kind 16 takes dependencies, 17 takes parameters, and 18 (else) takes arguments. Each
            // factory result must be a `ViewModelProvider.Factory`, or the cast throws.
            16 -> (target as (ScreenDependencies) -> Any?)(argument as ScreenDependencies) as ViewModelProvider.Factory
            17 -> (target as (ScreenParameters) -> Any?)(argument as ScreenParameters) as ViewModelProvider.Factory
            else -> (target as (ScreenArguments) -> Any?)(argument as ScreenArguments) as ViewModelProvider.Factory
        }
    }

    /**
     * Kind 28 reuses the serializer's overriddenDescriptor when one is set and otherwise builds an
     * EnumTypeDescriptor named by argument. Any other kind builds an ENUM-kind descriptor named by
     * target, with elements supplied by a DescriptorBuilder over the serializer in argument.
     */
    @OptIn(InternalSerializationApi::class)
    fun createDescriptor(): SerialDescriptor {
        return when (kind) {
            28 -> {
                val serializer = target as EnumTypeSerializer
                var descriptor = serializer.overriddenDescriptor as SerialDescriptor?
                if (descriptor == null) {
                    val serialName = argument as String
                    val values = serializer.values as Array<Enum<*>>
                    // The descriptor is sized from the number of constants and then gets one
                    // element per constant, by name and in array order; constants A, B, C give
                    // size 3 and elements A, B, C.
                    val enumDescriptor = EnumTypeDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }
            else -> buildSerialDescriptor(
                target as String,
                SerialKind.ENUM,
                builder = DescriptorBuilder(argument as EnumTypeSerializer, 19)
            )
        }
    }

    /**
     * Kind 0 is a short-circuit OR of a state flag and a lambda. Kind 1 moves focus and then
     * returns what FocusStates.release reports for the state in target.
     */
    fun evaluateCondition(): Boolean {
        return when (kind) {
            0 -> {
                target as MutableState<*>
                // The lambda in argument runs only when the flag is false, so its side effects
                // never happen while the flag is set; a non-Boolean value makes the cast throw.
                if (target.value as Boolean) {
                    true
                } else {
                    argument as () -> Boolean
                    argument()
                }
            }
            else -> {
                argument as FocusController
                // The result of moveFocus is discarded, and the returned Boolean comes from
                // release alone.
                argument.moveFocus(FocusDirections.DEFAULT)
                FocusStates.release(target as MutableState<*>)
            }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> evaluateCondition()
            1 -> evaluateCondition()
            2 -> {
                // Returns the rect in target when one is present. Otherwise it builds a rect from
                // the origin spanning the tracked coordinates' size; for example, a 300 by 200
                // layout gives Rect(0, 0, 300, 200).
                var internalAdInstance = target as Rect?
                if (internalAdInstance == null) {
                    val loadResult = argument as ScrollBoundsTracker
                    val nativeAdResult = loadResult.coordinates
                    // Coordinates that are null or detached give null instead of a rect, so
                    // callers must handle a missing bound.
                    if (nativeAdResult != null && nativeAdResult.isAttached) {
                        val context = nativeAdResult.size.toSize()
                        internalAdInstance = Rect(Offset.Zero, context)
                    }
                }
                internalAdInstance
            }
            3, 4, 5, 6, 7, 8 -> runEffect()
            9 -> {
                target as Context
                val appKey = (argument as PreferencesStoreDelegate).name
                // The suffix is appended to the name, e.g. name "settings" gives
                // "settings.preferences_pb".
                StorageFiles.dataStoreFile(target, "$appKey.preferences_pb")
            }
            10, 11 -> runEffect()
            12 -> {
                // Works in two passes: first it keeps the class names that load, then it builds an
                // instance of each found class by reflection. The result holds only the modules
                // that were constructed, in input order.
                val classCandidates = (target as ClassNameList).classNames as List<*>
                val foundClassNames = ArrayList<String>()
                for (candidate in classCandidates) {
                    val className = candidate as String
                    // runCatching turns any throwable from loading, such as
                    // ClassNotFoundException, into false, so an absent module is skipped instead
                    // of stopping the scan.
                    val isFound = runCatching {
                        Class.forName(className)
                        true
                    }.getOrDefault(false)
                    val logger = FragmentationLog.logger
                    if (logger.enabled) {
                        logger.logger.log(Level.INFO, "[Fragmentation] $className: isFound=$isFound")
                    }
                    if (isFound) {
                        foundClassNames.add(className)
                    }
                }
                val context = argument as Context
                val discoveredFragments = ArrayList<AdNetworkModule>()

                for (fqcn in foundClassNames) {
                    // This succeeds only if the class extends BaseAdNetworkFragment; otherwise
                    // asSubclass throws and the no-arg branch is taken.
                    val isFragmentObject = runCatching {
                        Class.forName(fqcn).asSubclass(BaseAdNetworkFragment::class.java)
                    }
                    // Ad network fragments take a Context; other modules have a no-arg constructor.
                    val fragmentInstance = if (isFragmentObject.isSuccess) {
                        runCatching {
                            val constructor = Class.forName(fqcn)
                                .asSubclass(BaseAdNetworkFragment::class.java)
                                .getDeclaredConstructor(Context::class.java)
                            // Setting the constructor accessible allows non-public constructors to
                            // be used too.
                            constructor.isAccessible = true
                            constructor.newInstance(context)
                        }.getOrNull() as AdNetworkModule?
                    } else {
                        runCatching {
                            val constructor = Class.forName(fqcn)
                                .asSubclass(AdNetworkModule::class.java)
                                .getDeclaredConstructor()
                            constructor.isAccessible = true
                            constructor.newInstance()
                        }.getOrNull()
                    }
                    // A missing constructor, or one that throws, gives null and that class is
                    // dropped, so the list can be shorter than foundClassNames.
                    if (fragmentInstance != null) {
                        discoveredFragments.add(fragmentInstance)
                    }
                }
                discoveredFragments
            }
            13 -> runEffect()
            14 -> {
                // Collects session, user, platform and extra state from the MediationComponent,
                // plus an AndroidIdProvider over the context, and returns a new
                // MediationInitializer built from them.
                val userManager = target as MediationComponent
                val sessionState = userManager.sessionTracker.value
                val appSession = e_2.Y0(SourceSet(sessionState))
                val sessionId = SourceSet(appSession)
                val sessionConfig = DefaultSettings.instance

                // The config selection pairs sources derived from the session value with the
                // shared default settings.
                val ctx = ConfigSelection().apply {
                    sources = sessionId
                    defaults = sessionConfig
                }

                // The session tracker is read a second time, so the initializer gets the value
                // current at this point rather than the one captured for the sources.
                val sessionState1 = userManager.sessionTracker.value
                val appExtras = userManager.appExtras()
                val sessionState2 = userManager.userState.value
                // platformInfo must hold a PlatformInfoImpl, or the cast throws.
                val sessionState3 = userManager.platformInfo.value as PlatformInfoImpl
                val androidId = sessionState3.deviceInfo
                val context = argument as Context
                val androidId2 = AndroidIdProvider(context)

                MediationInitializer(
                    context,
                    sessionState1,
                    androidId,
                    appExtras,
                    ctx,
                    sessionState2,
                    androidId2
                )
            }
            15 -> {
                // Prefers the extras from the optional block, and falls back to the activity's
                // default extras both when no block is given and when the block returns null.
                val creationExtrasBlock = argument as (() -> CreationExtras?)?
                if (creationExtrasBlock != null) {
                    val creationExtras = creationExtrasBlock.invoke()
                    creationExtras ?: (target as ComponentActivity).defaultViewModelCreationExtras
                } else {
                    (target as ComponentActivity).defaultViewModelCreationExtras
                }
            }
            16, 17, 18 -> createViewModel()
            19, 20, 21 -> runEffect()
            22, 23, 24, 25, 26 -> runAction()
            27 -> {
                // Flattens the response: tracking, impression and error entries are merged across
                // all ads, while media files and companions are kept in one list per ad.
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.E_2
                val vastResponse = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l_2?

                val vastVideoModels = ArrayList<List<Any?>>()
                val impression = ArrayList<Any?>()
                val error = ArrayList<Any?>()
                val tracking = ArrayList<Any?>()
                val companionVideoModels = ArrayList<List<Any?>>()

                // A null response or a null c leaves every list empty, and the result is still
                // built from those empty lists.
                val ads = vastResponse?.c
                if (ads != null) {
                    for (ad in ads) {
                        val singleMediaFileVideoModel = ArrayList<Any?>()
                        val companionVideoModel = ArrayList<Any?>()

                        // Only creatives without a value in `d` are taken.
                        val creatives = (ad as List<*>).filter {
                            (it as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k_2).d.isNullOrBlank()
                        }
                        for (creativeElements in creatives) {
                            // Only m_2 and l_2 creatives contribute; any other type found in e is
                            // ignored.
                            when (val creative = (creativeElements as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.k_2).e) {
                                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.m_2 -> {
                                    tracking.addAll(creative.a.d)
                                    // When e is null this creative adds nothing to impression or
                                    // error, but its tracking and f entries are still taken.
                                    creative.a.e?.let {
                                        impression.addAll(it.b)
                                        error.addAll(it.c)
                                    }
                                    singleMediaFileVideoModel.addAll(creative.a.f)
                                }
                                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.l_2 -> {
                                    companionVideoModel.addAll(creative.a)
                                }
                                else -> Unit
                            }
                        }

                        // Both per-ad lists are added even when empty, so their indexes stay
                        // aligned. For example, two ads, the first with only an m_2 creative and
                        // the second with only an l_2 creative, give vastVideoModels [files, []]
                        // and companionVideoModels [[], companions].
                        vastVideoModels += singleMediaFileVideoModel
                        companionVideoModels += companionVideoModel
                    }
                }

                val eventTrackingVastModel =
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2(null, impression, error)

                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m_2(
                    tracking,
                    eventTrackingVastModel,
                    vastVideoModels,
                    companionVideoModels,
                )
            }
            else -> createDescriptor()
        }
    }

    fun runEffect() {
        when (kind) {
            3 -> {
                x0_2.y(argument)
                throw NullPointerException()
            }
            4 -> {
                // Records a write for every element of the set, in index order, on a composition
                // that must be a RecordingComposition or the cast throws.
                val values = target as ObjectArraySet
                val composition = argument as CompositionTarget
                for (i in 0 until values.size) {
                    (composition as RecordingComposition).recordWrite(values.get(i))
                }
            }
            5 -> {
                val observer = (target as ObserverNode).readObserver
                SnapshotObserving.observe(argument as () -> Unit, observer)
            }
            // Stores the focus source's current value in the shared ObjectRef, so the caller that
            // holds the ref can read it after invoke returns.
            6 -> {
                (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = (argument as FocusSource).current()
            }
            7 -> {
                // drawResult is cleared before onBuildDrawCache runs, so a result from an earlier
                // build cannot pass the check below. The callback must set a new one through
                // onDraw, or IllegalStateException is thrown.
                val modifier = target as DrawContentCacheModifier
                val params = argument as BuildDrawCacheParams
                val scope = modifier.cacheDrawScope
                scope.cacheParams = params
                scope.drawResult = null
                modifier.onBuildDrawCache.invoke(scope)
                if (scope.drawResult == null) {
                    throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                }
            }
            8 -> {
                (target as DrawingCoordinator).drawContent(argument as DrawCanvas)
            }
            10 -> {
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animating to start")
                }
                target as androidx.fragment.app.l_2
                // The value needed to start the animation is always null here.
                throw NullPointerException()
            }
            11 -> {
                // Builds an ad_banner_needed event: ad info is filled with null, common parameters
                // are added, and then the placement is attached. The built event and the tracker's
                // analytics then go to q_2.M1; the tracker must be a BannerTrackerImpl.
                val tracker = (target as BannerController).tracker
                val placement = argument as String
                val trackerImpl = tracker as BannerTrackerImpl
                val event = EventBuilder("ad_banner_needed")
                trackerImpl.adInfoFiller.fill(event, null)
                trackerImpl.commonParams.fill(event)
                event.param(placement, "placement")
                com.moloco.sdk.internal.publisher.nativead.q_2.M1(event.build(), trackerImpl.analytics)
            }
            13 -> {
                // Do-not-track is set only when consent rules are applied, and it is true when the
                // fragment's ad network lacks consent. Otherwise the SDK setting is left as it
                // was.
                val consent = target as ConsentState
                if (consent.isApplied) {
                    val doNotTrack = !consent.isGranted((argument as MintegralFragment).adNetwork.value)
                    MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(doNotTrack)
                }
            }
            // Hides the view first, then runs the optional callback; a null callback is skipped.
            19 -> {
                (target as View).visibility = View.GONE
                (argument as (() -> Any?)?)?.invoke()
            }
            // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, so this kind must run at most once per registration.
            20 -> {
                ((target as ContextHolder).context as Context).unregisterReceiver(argument as RegisteredReceiver)
            }
            else -> {
                (target as PreferenceStore).preferences
                    .unregisterOnSharedPreferenceChangeListener(argument as SharedPreferences.OnSharedPreferenceChangeListener)
            }
        }
    }
}
