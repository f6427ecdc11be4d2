/*
 * Runs nine small coroutine bodies in one class, chosen by type. Types 0 to 2 handle errors for
 * the screenshot observer, the initial config retrieval and post-bid auctions. Type 3 cleans up
 * the post-bid cache, and types 4 to 6 emit ad request snapshots, ad settings and display status.
 * Types 7 and 8 are HTTP request pipeline steps: 7 merges default request values into the request
 * and 8 adds a User-Agent header. A template instance holds the owner object in data. Each invoke
 * call passes that object to a fresh instance, puts the call's argument in value and runs
 * invokeSuspend at once.
 */
package app.screenshot

import Be.i0_2
import Be.j0_2
import Cf.i_2
import Ge.B
import Ge.D_2
import Ge.H_2
import Ge.s_2
import Ge.z_2
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import adrequest.AdRequest
import adrequest.AdRequestSnapshot
import adrequest.BaseAdRequest
import adsettings.AdSettings
import adsettings.AdSettingsRepository
import adsettings.DefaultAdSettings
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.moloco.sdk.internal.publisher.t_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2
import app.logging.ConfigLogger as ConfigLog
import configmanager.ConfigManager
import app.mediation.MediationConfigMapper as ConfigMapper
import displaycontrol.DisplayController
import java.util.logging.Level
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import postbid.MaxPriorityBidException
import postbid.PostBidAuction
import postbid.PostBidCache
import postbidlog.PostBidLog
import screenshotlog.ScreenshotLog

// Several coroutine bodies share this class; [type] selects the one that runs.
@Suppress("UNCHECKED_CAST")
class ScreenshotCoroutine : i_2, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume label: 0 on the first run; types 4 to 6 set it to 1 just before emitting, and any
     * other value makes invokeSuspend throw.
     */
    @JvmField
    var state: Int = 0

    /**
     * Picks the body in invokeSuspend and the overload that invoke routes to; a fresh instance
     * keeps the template's type, except that any type other than 7 entering the pipeline overload
     * becomes 8, and any type above 5 entering the collector overload becomes 6.
     */
    @JvmField
    val type: Int

    /**
     * Owner object, cast per type: observer, config manager, auction, ad request, settings
     * repository or display controller, or the Be.f_2 and i0_2 objects for types 7 and 8.
     */
    @JvmField
    val data: Any?

    @JvmField
    var value: Any? = null

    /**
     * Used by the types that need one owner object; invoke fills value afterwards with the
     * per-call argument.
     */
    constructor(data: Any?, completion: Continuation<Any?>?, type: Int) : super(3, completion) {
        this.type = type
        this.data = data
    }

    /**
     * Used by types 3 and 4, which need two objects: the cache or shared flow in value and the ad
     * request in data.
     */
    constructor(value: Any?, request: AdRequest?, completion: Continuation<Any?>?, type: Int) : super(3, completion) {
        this.type = type
        this.value = value
        this.data = request
    }

    /**
     * Pipeline entry for types 7 and 8: stores the pipeline in value of a new instance and runs it
     * at once; subject is ignored, since both bodies read the request from pipeline.b.
     */
    operator fun invoke(pipeline: Me.e_2<*, *>?, subject: Any?, completion: Continuation<Any?>?): Any? {
        when (type) {
            7 -> {
                val coroutine = ScreenshotCoroutine(data as Be.f_2, completion, 7)
                coroutine.value = pipeline
                return coroutine.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val coroutine = ScreenshotCoroutine(data as i0_2, completion, 8)
                coroutine.value = pipeline
                return coroutine.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Flow entry for types 0 to 6: the error goes into value for the catch handlers 0 to 2 and the
     * collector for the emitters 5 and 6, while types 3 and 4 ignore both arguments and reuse the
     * template's two objects.
     */
    operator fun invoke(collector: FlowCollector<Any?>?, error: Throwable?, completion: Continuation<Any?>?): Any? {
        when (type) {
            0 -> {
                val coroutine = ScreenshotCoroutine(data as ScreenshotObserver, completion, 0)
                coroutine.value = error
                return coroutine.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val coroutine = ScreenshotCoroutine(data as ConfigManager, completion, 1)
                coroutine.value = error
                return coroutine.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val coroutine = ScreenshotCoroutine(data as PostBidAuction, completion, 2)
                coroutine.value = error
                return coroutine.invokeSuspend(Result.success(Unit))
            }
            3 -> return ScreenshotCoroutine(value as PostBidCache, data as AdRequest, completion, 3)
                .invokeSuspend(Result.success(Unit))
            4 -> return ScreenshotCoroutine(value as MutableSharedFlow<*>, data as AdRequest, completion, 4)
                .invokeSuspend(Result.success(Unit))
            5 -> {
                val coroutine = ScreenshotCoroutine(data as AdSettingsRepository, completion, 5)
                coroutine.value = collector
                return coroutine.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val coroutine = ScreenshotCoroutine(data as DisplayController, completion, 6)
                coroutine.value = collector
                return coroutine.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Runs the body for type; a fresh instance starts with Result.success(Unit), and
     * result.getOrThrow rethrows any failure passed in on resume.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.type) {
            0 -> {
                if (this.state != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val error = this.value as Throwable
                // Unregistering comes before logging, so the registration is disposed whether or
                // not the warning is written.
                ScreenshotObserver.unregister(this.data as ScreenshotObserver)
                val log = ScreenshotLog.logger
                val level = Level.WARNING
                if (log.d) {
                    log.b.log(level, "Error on Screenshot observer", error)
                }
                return Unit
            }
            1 -> {
                if (this.state != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val error = this.value as Throwable
                // After the warning, configState is updated with ConfigMapper().map(null), so it
                // still gets a value when the initial retrieval fails.
                val log = ConfigLog.logger
                val level = Level.WARNING
                if (log.d) {
                    log.b.log(level, "[ConfigManager] Error on initial config retrieval: " + error.message)
                }
                (this.data as ConfigManager).configState.update(ConfigMapper().map(null))
                return Unit
            }
            2 -> {
                if (this.state != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val error = this.value as Throwable
                val auction = this.data as PostBidAuction
                // The error is stored on the auction before any logging, for every kind of error.
                auction.error = error
                // TimeoutCancellationException and MaxPriorityBidException are logged at CONFIG as expected endings. Any
                // other error is logged at SEVERE with its stack trace.
                val isTimeout = error is TimeoutCancellationException
                val name = auction.name
                if (isTimeout) {
                    val log = PostBidLog.logger
                    val level = Level.CONFIG
                    if (log.d) {
                        log.b.log(level, name + " PostBid timeout")
                    }
                } else if (error is MaxPriorityBidException) {
                    val log = PostBidLog.logger
                    val level = Level.CONFIG
                    if (log.d) {
                        log.b.log(level, name + " is interrupted: max priority bid received")
                    }
                } else {
                    val log = PostBidLog.logger
                    val level = Level.SEVERE
                    if (log.d) {
                        log.b.log(level, name + " Error", error)
                    }
                }
                return Unit
            }
            3 -> {
                if (this.state != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val cache = this.value as PostBidCache
                val request = this.data as BaseAdRequest
                // The pending request and its result are both removed under the same request key.
                cache.requests.remove(request.key)
                cache.results.remove(request.key)
                return Unit
            }
            4 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = this.value as MutableSharedFlow<Any?>
                    val request = this.data as BaseAdRequest
                    // The snapshot pairs the request key with whatever request.snapshot() returns
                    // at this moment.
                    val snapshot = AdRequestSnapshot(request.key, request.snapshot())
                    // state is set before emit so that, if emit suspends, the later resume lands
                    // in the label-1 branch and returns Unit without emitting a second time.
                    state = 1
                    // Runs the suspending emit with this coroutine as its continuation.
                    if (flow::emit.startCoroutineUninterceptedOrReturn(snapshot, this as Continuation<Unit>) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = this.value as FlowCollector<Any?>
                    // When storage.read returns null, a DefaultAdSettings built from fixed
                    // constants is emitted instead.
                    val stored = (this.data as AdSettingsRepository).storage.read() as AdSettings?
                    val settings = stored ?: DefaultAdSettings(false, 20, 60L, 50, true)
                    state = 1
                    // Runs the suspending emit with this coroutine as its continuation.
                    if (collector::emit.startCoroutineUninterceptedOrReturn(settings, this as Continuation<Unit>) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = this.value as FlowCollector<Any?>
                    // Emits the controller's status as read at this moment; later changes are not
                    // emitted by this body.
                    val status = (this.data as DisplayController).status
                    state = 1
                    // Runs the suspending emit with this coroutine as its continuation.
                    if (collector::emit.startCoroutineUninterceptedOrReturn(status, this as Continuation<Unit>) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                if (state != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val pipeline = this.value as Me.e_2<*, *>
                // originalUrl is captured before any change, so the final log line shows the URL
                // before and after the merge.
                val originalUrl = (pipeline.b as De.d_2).a.toString()
                // Fresh defaults object; plugin.a is invoked on it below, and its b(), a and c
                // parts supply the URL, headers and attributes.
                val defaults = Be.e_2()
                val plugin = this.data as Be.f_2
                val request = pipeline.b as De.d_2
                val requestHeaders = request.c
                val defaultHeaders = defaults.a
                q_2.K(defaultHeaders, requestHeaders)
                plugin.a.invoke(defaults)
                val defaultUrl = defaults.b.b()
                val requestUrl = request.a
                val protocol = defaultUrl.a
                // A request protocol still equal to D_2.c takes the default protocol.
                if (requestUrl.a == D_2.c) {
                    requestUrl.a = protocol
                }
                // The request URL is rebuilt from the defaults only when its b string is empty;
                // otherwise only the protocol step above touches it.
                if (requestUrl.b.length <= 0) {
                    val merged = B()
                    merged.a = protocol
                    merged.b = defaultUrl.b
                    val specifiedPort = defaultUrl.c
                    // A zero default port falls back to protocol.b, and a nonzero request port
                    // overrides either below: default 0 with request 8080 gives 8080, default 0
                    // with request 0 gives protocol.b.
                    merged.c = if (specifiedPort != 0) specifiedPort else protocol.b
                    v0_2.F(merged, defaultUrl.i.value as String)
                    merged.e = defaultUrl.k.value as String
                    merged.f = defaultUrl.l.value as String
                    val parameters: z_2 = t_2.c()
                    parameters.f(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.G_2.v(defaultUrl.j.value as String))
                    merged.i = parameters
                    merged.j = H_2(parameters)
                    merged.g = defaultUrl.m.value as String
                    merged.d = defaultUrl.g
                    // The request's protocol wins over the default's, after the earlier D_2.c
                    // replacement.
                    merged.a = requestUrl.a
                    val requestPort = requestUrl.c
                    if (requestPort != 0) {
                        merged.c = requestPort
                    }
                    var segments: List<String> = merged.h
                    val requestSegments: List<String> = requestUrl.h
                    // An empty request list keeps the default segments. If the default list is
                    // empty or B2 of the request list is empty, the request list replaces it.
                    // Otherwise the last default segment is dropped and the request segments are
                    // appended, so [api, v1, x] with [users] gives [api, v1, users].
                    if (!requestSegments.isEmpty()) {
                        if (segments.isEmpty() || (xf.t_2.B2(requestSegments) as CharSequence).length == 0) {
                            segments = requestSegments
                        } else {
                            val joined = ArrayList<String>(segments.size + requestSegments.size - 1)
                            for (index in 0 until segments.size - 1) {
                                joined.add(segments[index])
                            }
                            joined.addAll(requestSegments)
                            segments = joined
                        }
                    }
                    merged.h = segments
                    // A nonempty request g string replaces the default one.
                    if (requestUrl.g.length > 0) {
                        merged.g = requestUrl.g
                    }
                    // After merged.i is switched to the request's parameters, each default key
                    // that the request lacks is added back, so on a duplicate key the request's
                    // values win.
                    val defaultParameters: Ie.n_2 = t_2.c()
                    q_2.K(defaultParameters, merged.i)
                    val requestParameters = requestUrl.i
                    merged.i = requestParameters
                    merged.j = H_2(requestParameters)
                    for (entry in defaultParameters.a() as Set<Map.Entry<String, List<String>>>) {
                        val key = entry.key
                        val values = entry.value
                        if (!merged.i.contains(key)) {
                            merged.i.d(key, values)
                        }
                    }
                    t_2.s0(requestUrl, merged)
                }
                val defaultAttributes = defaults.c
                // Default attributes are added only for keys the request's attributes lack, so
                // attributes already on the request are kept.
                for (key in xf.t_2.b3(defaultAttributes.b().keys) as List<Ie.a_2<Any>>) {
                    val attributes = request.f
                    if (!attributes.b().containsKey(key)) {
                        attributes.d(key, defaultAttributes.a(key))
                    }
                }
                val headers = request.c
                // This clear must stay after the earlier q_2.K call, which was handed these same
                // request.c headers before they are discarded and refilled here.
                headers.clear()
                headers.f(Ge.o_2(defaultHeaders.b))
                Be.g_2.a.a("Applied DefaultRequest to $originalUrl. New url: $requestUrl")
                return Unit
            }
            else -> {
                if (this.state != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val pipeline = this.value as Me.e_2<*, *>
                val userAgent = this.data as i0_2
                // The log runs before the null check, so a request without an agent still logs the
                // text null.
                j0_2.a.a("Adding User-Agent header: " + userAgent.a + " for " + (pipeline.b as De.d_2).a)
                val message = pipeline.b as s_2
                val agent = userAgent.a
                // No header is added when userAgent.a is null.
                if (agent != null) {
                    message.headers.e("User-Agent", agent.toString())
                }
                return Unit
            }
        }
    }

    /**
     * Function3 entry for callers holding this as a generic function: types 0 to 6 go to the
     * collector, error and continuation overload, and 7 and every other type go to the pipeline
     * overload.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (type) {
            0, 1, 2, 3, 4, 5, 6 -> invoke(p1 as FlowCollector<Any?>?, p2 as Throwable?, p3 as Continuation<Any?>?)
            7 -> invoke(p1 as Me.e_2<*, *>?, p2, p3 as Continuation<Any?>?)
            else -> invoke(p1 as Me.e_2<*, *>?, p2, p3 as Continuation<Any?>?)
        }
    }
}
