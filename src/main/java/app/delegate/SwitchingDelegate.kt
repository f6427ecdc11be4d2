/*
 * Packs many unrelated single-method callbacks into one class, where each instance carries an
 * integer kind fixed at construction and each overridden method switches on that kind to choose
 * which library call to forward to. A kind number means different things in different methods, so
 * it only has a meaning together with the interface the instance is called through. For example,
 * kind 0 used as a Function goes to Report.a, but used as an OnFailureListener it logs a token
 * failure. Methods without a when ignore kind and forward to a single library call or default. The
 * only field is the immutable kind, and no method changes it.
 */
package app.delegate

import app.compat.CompatUtils
import app.tokenlog.TokenLog
import component.ComponentFactory
import component.Qualified
import container.ReportSender
import executor.DefaultExecutor
import orientation.OrientationCheck as ActivityAction
import app.text.StringFormatter as LogFormatter
import version.LibraryRegistry
import version.LibraryVersion
import version.LibraryVersionList

import android.app.Activity
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceView

import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.internal.instrument.InstrumentManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.DebugViewProvider
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.ub.AdMarkup
import com.smaato.sdk.core.ub.UbCache
import com.smaato.sdk.core.ub.UbCommonInterface
import com.smaato.sdk.core.util.TextUtils
import com.smaato.sdk.core.util.UIUtils
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.core.util.fi.Function
import com.smaato.sdk.core.util.fi.FunctionUtils
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.ad.VerificationResourceMapper
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import com.smaato.sdk.video.vast.model.VastBeacon
import com.smaato.sdk.video.vast.model.Verification
import com.smaato.sdk.video.vast.parser.CompanionAdsParser
import com.smaato.sdk.video.vast.parser.MediaFileParser
import com.smaato.sdk.video.vast.parser.RegistryXmlParser
import com.smaato.sdk.video.vast.parser.StaticResourceParser
import com.smaato.sdk.video.vast.parser.TrackingParser
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.util.n_2
import com.vungle.ads.internal.util.o_2

import io.bidmachine.AdProcessCallback
import io.bidmachine.AdRequest
import io.bidmachine.Executable
import io.bidmachine.g_2
import io.bidmachine.utils.lazy.LazyValue

import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.reflect.Constructor
import java.util.concurrent.ScheduledExecutorService
import java.util.logging.Level

/**
 * Discriminated-union SAM delegate. Each override is a conditional that switches on [kind].
 */
class SwitchingDelegate(
    val kind: Int,
) : Function<Any?, Any?>,
    Predicate<Any?>,
    BiFunction<Any?, Any?, Any?>,
    CheckedFunction<Any?, Any?>,
    INativeTokenGeneratorListener,
    IInvocationCallbackInvoker,
    n_2,
    LazyValue<Any?>,
    Executable<Any?>,
    OnFailureListener,
    FeatureManager.Callback,
    ListenerSet.IterationFinishedEvent<Any>,
    Bundleable.Creator<Bundleable>,
    Consumer<Any?>,
    DrmSessionManager.DrmSessionReference,
    Id3Decoder.FramePredicate,
    ChunkExtractor.Factory,
    CacheKeyFactory,
    DebugViewProvider,
    ComponentFactory<Any?> {

    /**
     * Each branch casts value to the type its target expects, so a value of another type, or null,
     * fails at the cast. Every kind not listed, including 1, 2 and 10, reaches the VastBeacon
     * branch, so kind 1 called with a String argument fails there.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> Report.a(value as Param)
        3 -> TextUtils.a(value as UrlQuerySanitizer.ParameterValuePair)
        4 -> TextUtils.b(value as UrlQuerySanitizer.ParameterValuePair)
        5 -> UIUtils.a(value as DisplayMetrics)
        6 -> UIUtils.b(value as DisplayMetrics)
        7 -> FunctionUtils.c(value)
        // Reads the activity's requested orientation and hands it to CompatUtils along with an
        // OrientationCheck, imported as ActivityAction, built on the same activity with argument
        // 1. Kind 9 instead hands over the activity alone.
        8 -> {
            val activity = value as Activity
            CompatUtils.isOrientationValueLocked(
                activity.requestedOrientation,
                ActivityAction(activity, 1)
            )
        }
        9 -> CompatUtils.isOrientationLocked(value as Activity)
        11 -> CheckedFunctionUtils.c(value)
        12 -> CompanionAdsParser.c(value as String)
        13 -> MediaFileParser.d(value as String)
        14 -> RegistryXmlParser.b(value as String)
        // Kinds 15 and 16 use the JDK parsers, so a malformed string throws NumberFormatException,
        // and the results come back boxed as Float and Integer because the return type is Any?.
        15 -> java.lang.Float.parseFloat(value as String)
        16 -> Integer.parseInt(value as String)
        17 -> RegistryXmlParser.a(value as String)
        18 -> StaticResourceParser.b(value as String)
        19 -> TrackingParser.a(value as String)
        else -> VastBeaconTrackerCreator.a(value as VastBeacon)
    }

    /**
     * Kind 1 asks UbCache and any other kind asks UbCommonInterface; both receive the value cast
     * to AdMarkup.
     */
    override fun test(value: Any?): Boolean = when (kind) {
        1 -> UbCache.a(value as AdMarkup)
        else -> UbCommonInterface.e(value as AdMarkup)
    }

    /**
     * Ignores kind: every instance maps a Verification and a HashMap through
     * VerificationResourceMapper.b, and an argument of another type fails at its cast.
     */
    override fun apply(first: Any?, second: Any?): Any? = VerificationResourceMapper.b(
        first as Verification,
        second as HashMap<*, *>
    )

    /**
     * This ignores kind: it is DefaultAnalyticsCollector's own iteration-finished event, which does
     * nothing with the listener or the flags.
     */
    override fun invoke(value: Any, flags: FlagSet) {
    }

    /**
     * The cast runs before the switch, so every kind fails on a value that is not an
     * EventDispatcher. Kind 14 reports keys restored, 15 reports keys removed, and every other
     * kind reports keys loaded.
     */
    override fun accept(value: Any) {
        val eventDispatcher = value as DrmSessionEventListener.EventDispatcher
        when (kind) {
            14 -> eventDispatcher.drmKeysRestored()
            15 -> eventDispatcher.drmKeysRemoved()
            else -> eventDispatcher.drmKeysLoaded()
        }
    }

    /**
     * Ignores kind and forwards to the library's EMPTY reference, so releasing through this
     * delegate does exactly what EMPTY.release does.
     */
    override fun release() {
        DrmSessionManager.DrmSessionReference.EMPTY.release()
    }

    /**
     * Restores one of five ExoPlayer Bundleable types from the bundle, and the kind alone decides
     * which CREATOR reads it. The caller must therefore use the kind matching the type that wrote
     * the bundle; every kind other than 13, 22, 23 and 26 yields a CueGroup.
     */
    override fun fromBundle(bundle: Bundle): Bundleable = when (kind) {
        13 -> AudioAttributes.CREATOR.fromBundle(bundle)
        22 -> AdPlaybackState.CREATOR.fromBundle(bundle)
        23 -> AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle)
        26 -> Cue.CREATOR.fromBundle(bundle)
        else -> CueGroup.CREATOR.fromBundle(bundle)
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = when (kind) {
        // Kind 20 looks up Mp3Extractor's private static REQUIRED_ID3_FRAME_PREDICATE by
        // reflection on every call, making it accessible first, and evaluates the same five
        // arguments with it. A renamed or removed field throws NoSuchFieldException at call time.
        20 -> (Mp3Extractor::class.java.getDeclaredField("REQUIRED_ID3_FRAME_PREDICATE").apply { isAccessible = true }
            .get(null) as Id3Decoder.FramePredicate).evaluate(majorVersion, id0, id1, id2, id3)
        else -> Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3)
    }

    /**
     * Kind 28 reports a visibility-tracker impression on the callback, and any other kind reports
     * a close.
     */
    override fun execute(obj: Any?) {
        val adProcessCallback = obj as AdProcessCallback
        when (kind) {
            28 -> adProcessCallback.processVisibilityTrackerImpression()
            else -> adProcessCallback.processClosed()
        }
    }

    /**
     * Kind 26 here calls AdRequest.i and has no link to kind 26 in fromBundle. Kinds other than 24
     * to 26 return g_2.a().
     */
    override fun get(): Any? = when (kind) {
        24 -> AdRequest.e()
        25 -> AdRequest.c()
        26 -> AdRequest.i()
        else -> g_2.a()
    }

    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> {
                val configLogger = TokenLog
                val level = Level.WARNING
                // The message is only built and logged at WARNING when TokenLog is enabled. The
                // exception message may be null and is passed to concat as is.
                if (configLogger.isEnabled) {
                    val msg: String = LogFormatter.concat("Fetching token failed: ", exception.message)
                    configLogger.logger.log(level, msg)
                }
            }
            else -> {
                // Every kind other than 0 logs to the Android log under the FirebaseCrashlytics
                // tag, with the exception attached.
                Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
            }
        }
    }

    /**
     * Ignores kind; the invocation goes straight to SharedInstances.a, whose result is returned.
     */
    override fun invokeCallback(invocation: Invocation) = SharedInstances.a(invocation)

    /**
     * Kinds 0 to 11 each route the enabled flag to their own static handler, and any kind above 11
     * shares InstrumentManager.c with kind 11.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            0 -> `AppEventsManager$start$1`.d(enabled)
            1 -> `AppEventsManager$start$1`.j(enabled)
            2 -> `AppEventsManager$start$1`.g(enabled)
            3 -> `AppEventsManager$start$1`.f(enabled)
            4 -> `AppEventsManager$start$1`.b(enabled)
            5 -> `AppEventsManager$start$1`.e(enabled)
            6 -> `AppEventsManager$start$1`.a(enabled)
            7 -> `AppEventsManager$start$1`.c(enabled)
            8 -> ActivityLifecycleTracker.d(enabled)
            9 -> InstrumentManager.a(enabled)
            10 -> InstrumentManager.b(enabled)
            else -> InstrumentManager.c(enabled)
        }
    }

    /**
     * Ignores kind and passes the possibly null token to InMemoryTokenStorage.a.
     */
    override fun onReady(token: String?) {
        InMemoryTokenStorage.a(token)
    }

    /**
     * Kind 18 calls DefaultExtractorsFactory's private getMidiExtractorConstructor and any other
     * kind calls getFlacExtractorConstructor, both by reflection as static no-argument methods.
     * The result is null whenever that method returns null, and a missing method throws
     * NoSuchMethodException.
     */
    fun getConstructor(): Constructor<out Extractor>? = when (kind) {
        18 -> DefaultExtractorsFactory::class.java.getDeclaredMethod("getMidiExtractorConstructor")
        else -> DefaultExtractorsFactory::class.java.getDeclaredMethod("getFlacExtractorConstructor")
    }.apply { isAccessible = true }.invoke(null) as Constructor<out Extractor>?

    override fun provideObjectInputStream(inputStream: InputStream): ObjectInputStream =
        o_2.a(inputStream)

    /**
     * Ignores kind and passes the size limits straight to DebugViewProvider.NONE.
     */
    override fun getDebugPreviewSurfaceView(maxWidth: Int, maxHeight: Int): SurfaceView? =
        DebugViewProvider.NONE.getDebugPreviewSurfaceView(maxWidth, maxHeight)

    override fun createProgressiveMediaExtractor(
        id: Int,
        format: Format,
        muxedCaptionFormats: Boolean,
        drmInitData: List<Format>,
        timestampAdjuster: TrackOutput?,
        playerId: PlayerId,
    ): ChunkExtractor? = when (kind) {
        // Kind 24 builds through BundledChunkExtractor's factory and every other kind through
        // MediaParserChunkExtractor's, with all six arguments passed unchanged; the nullable
        // result is whatever the chosen factory returns.
        24 -> BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(
            id, format, muxedCaptionFormats, drmInitData, timestampAdjuster, playerId
        )
        else -> MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(
            id, format, muxedCaptionFormats, drmInitData, timestampAdjuster, playerId
        )
    }

    /**
     * Ignores kind, so every instance produces the same key as CacheKeyFactory.DEFAULT for a given
     * DataSpec.
     */
    override fun buildCacheKey(dataSpec: DataSpec): String =
        CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec)

    /**
     * Kinds 0 to 2 take an executor from one of three ExecutorsRegistrar holders via get() and
     * cast it to ScheduledExecutorService. Kinds 4 to 7 and 9 to 13 pass the container to
     * registrar functions, and any kind above 13 ends in FirebaseSessionsRegistrar.b.
     */
    override fun createComponent(container: ReportSender): Any? = when (kind) {
        0 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
        1 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        2 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        // Kind 3 returns DefaultExecutor.INSTANCE whatever the container holds.
        3 -> {
            val lazyExecutor = ExecutorsRegistrar.a
            DefaultExecutor.INSTANCE
        }
        4 -> TransportRegistrar.c(container)
        5 -> TransportRegistrar.b(container)
        6 -> TransportRegistrar.a(container)
        7 -> FirebaseInstallationsRegistrar.a(container)
        8 -> {
            // Asks the container for the set of components registered under the LibraryVersion
            // qualifier; this set becomes the first argument of the LibraryVersionList.
            val probe = container.setOf(Qualified.of(LibraryVersion::class.java))
            // lazily created shared registry, double-checked under the class lock
            var registry: LibraryRegistry? = LibraryRegistry.instance
            // The first read skips the lock once an instance exists. The second read, under the
            // lock, stops two threads that both saw null from each creating a registry and
            // replacing the other's instance.
            if (registry == null) {
                synchronized(LibraryRegistry::class.java) {
                    registry = LibraryRegistry.instance
                    if (registry == null) {
                        registry = LibraryRegistry(0, 0)
                        LibraryRegistry.instance = registry
                    }
                }
            }
            // registry is non-null here on every path, because each null check ends in an
            // assignment of a new or stored instance.
            LibraryVersionList(probe, registry)
        }
        9 -> FirebaseSessionsRegistrar.f(container)
        10 -> FirebaseSessionsRegistrar.e(container)
        11 -> FirebaseSessionsRegistrar.d(container)
        12 -> FirebaseSessionsRegistrar.c(container)
        13 -> FirebaseSessionsRegistrar.a(container)
        else -> FirebaseSessionsRegistrar.b(container)
    }
}
