/*
 * Collects several unrelated jobs behind one class whose five untyped fields change meaning with
 * the constructor used: a vector path builder and renderer, a remote config parser with a
 * GenericConfig assembler, a preference reader, a builder for native and full-screen ads, an
 * ad-provider attempt tracker and a controller settings builder. Each constructor loads the fields
 * with the objects its role needs, and that role's methods cast the fields back, so a method
 * called on an instance built for another role throws at the cast. Path data goes from
 * parsePathData, which appends PathNode commands to store, into renderPath, which replays them on
 * an Android path and hands arcs to drawArc. Attempt tracking runs startCycle, then startAttempt
 * or startAttemptAt and finishAttempt for each provider, then finishCycle, which turns the
 * collected history into a report and clears the state.
 */
package R

import adsconfig.AdsConfig
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.appcompat.widget.z_2
import bidding.BidInfo
import com.lorrafen.ads.AdNetwork
import com.moloco.sdk.E_2
import com.moloco.sdk.G_2
import com.moloco.sdk.Y_2
import com.moloco.sdk.internal.publisher.D_2
import com.moloco.sdk.internal.publisher.F_2
import com.moloco.sdk.internal.publisher.I_2
import com.moloco.sdk.internal.publisher.J_2
import com.moloco.sdk.internal.publisher.M_2
import com.moloco.sdk.internal.publisher.N_2
import com.moloco.sdk.internal.publisher.nativead.v_2
import com.moloco.sdk.internal.publisher.p_2
import com.moloco.sdk.internal.publisher.t_2
import com.moloco.sdk.internal.services.events.CustomUserEventService
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import com.smaato.sdk.core.BuildConfig
import com.smaato.sdk.core.remoteconfig.global.ConfigButtonDelays
import com.smaato.sdk.core.remoteconfig.global.ConfigButtonSizes
import com.smaato.sdk.core.remoteconfig.global.ConfigFeatures
import com.smaato.sdk.core.remoteconfig.global.ConfigProperties
import com.smaato.sdk.core.remoteconfig.global.ConfigUrls
import com.smaato.sdk.core.remoteconfig.global.GenericConfig
import ads.render.MolocoAdHelper as ServiceBundle
import cycle.AdCyclePropertiesHolder
import datasource.DataSource
import defaults.ControllerDefaults
import drawing.AndroidDrawPath
import drawing.DrawPath
import features.FeaturesBuilder
import helpers.ButtonSizeBuilder
import helpers.KeyedCallback
import helpers.Values
import history.AttemptHistory
import history.AttemptReport
import history.ProviderAttempt
import history.ProviderAttemptData
import jobs.RunJob
import jobs.StartJob
import jobs.WatchJob
import launching.Launcher
import logging.LogWrapper
import org.json.JSONException
import org.json.JSONObject
import pathnode.ArcTo
import pathnode.Close
import pathnode.CurveTo
import pathnode.HorizontalTo
import pathnode.LineTo
import pathnode.MoveTo
import pathnode.PathNode
import pathnode.PathPoint
import pathnode.QuadTo
import pathnode.ReflectiveCurveTo
import pathnode.ReflectiveQuadTo
import pathnode.RelativeArcTo
import pathnode.RelativeCurveTo
import pathnode.RelativeHorizontalTo
import pathnode.RelativeLineTo
import pathnode.RelativeMoveTo
import pathnode.RelativeQuadTo
import pathnode.RelativeReflectiveCurveTo
import pathnode.RelativeReflectiveQuadTo
import pathnode.RelativeVerticalTo
import pathnode.VerticalTo
import prefs.PreferenceAction
import app.ads.PreferenceAccessor as PreferenceAdapter
import prefs.PreferenceSource
import primarymapping.PrimaryMapper
import adtype.AdSlotConfig as AdKind
import adtype.AdProvider as ProviderName
import remote.RemoteSource
import app.coroutines.Scopes as AppScopes
import secondarymapping.SecondaryMapper
import settings.ControllerSettings
import settings.NetworkLimitSettings
import settings.PreloadSettings
import settings.ThresholdSettings
import state.StateStore
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import streams.Stream
import time.AppCalendar
import timeoutmapping.TimeoutMapper
import tracking.AttemptExtra
import java.util.concurrent.TimeUnit
import java.util.logging.Level

// The five fields are reused by each constructor for different roles.
class AdController2 : PreferenceSource, com.moloco.sdk.internal.d_2, F_2 {

    companion object {

        /**
         * Turns a builder made by the JSON constructor with type 18, or one with empty fields,
         * into a GenericConfig. Every section that parsing left null gets built-in defaults, so a
         * config with no "remoteconfig" object still gives a complete result. The defaults are
         * written back into the builder and its section builders before use, so their fields are
         * non-null afterwards. A field holding some other type throws at its cast.
         */
        @JvmStatic
        fun buildGenericConfig(builder: AdController2): GenericConfig {
            // A section builder is created empty when the JSON lacked that section, and the blocks
            // below then fill its defaults.
            builder.store = builder.store as z_2? ?: z_2()
            // The properties section is held by an AdController2 made with the two-int
            // constructor, whose five fields start null. The type 18 parser stores one built
            // through the type 17 path instead.
            builder.calendar = builder.calendar as AdController2? ?: AdController2(0, 0)
            builder.logger = builder.logger as FeaturesBuilder? ?: FeaturesBuilder()
            builder.session = builder.session as ButtonSizeBuilder? ?: ButtonSizeBuilder(19)
            builder.providers = builder.providers as com.smaato.sdk.core.remoteconfig.global.b_2?
                ?: com.smaato.sdk.core.remoteconfig.global.b_2()

            val urlsBuilder = builder.store as z_2
            // A URL absent from the remote JSON falls back to the matching BuildConfig constant.
            // The seventh ConfigUrls argument is always passed as null.
            urlsBuilder.a = urlsBuilder.a as String? ?: BuildConfig.SOMA_API_URL
            urlsBuilder.b = urlsBuilder.b as String? ?: BuildConfig.SOMA_VIOLATIONS_AGGREGATOR_URL
            urlsBuilder.c = urlsBuilder.c as String? ?: BuildConfig.SOMA_UB_URL
            urlsBuilder.d = urlsBuilder.d as String? ?: BuildConfig.PUBLISHER_CONFIGURATION_URL
            urlsBuilder.e = urlsBuilder.e as String? ?: BuildConfig.PUBLISHER_CONFIGURATION_LOG_URL
            urlsBuilder.f = urlsBuilder.f as String? ?: BuildConfig.EVENT_LOG_URL
            val urls = ConfigUrls(
                urlsBuilder.a as String?,
                urlsBuilder.b as String?,
                urlsBuilder.c as String?,
                urlsBuilder.d as String?,
                urlsBuilder.e as String?,
                urlsBuilder.f as String?,
                null
            )

            val propertiesBuilder = builder.calendar as AdController2
            // Properties fields, in order: store holds the value read from
            // sessionidfrequencyinmins (default 1440), calendar the one from
            // loactionvalidforperiodinmins (default 1200000), logger the visibility ratio already
            // divided by 100 (default 0.01), session the one from vastadvisibilitytimeinmillis
            // (default 0) and providers the one from noretriesafternetworkerrorinub (default 5).
            propertiesBuilder.store = propertiesBuilder.store as Int? ?: 1440
            propertiesBuilder.calendar = propertiesBuilder.calendar as Long? ?: 1200000L
            propertiesBuilder.logger = propertiesBuilder.logger as Double? ?: 0.01
            propertiesBuilder.session = propertiesBuilder.session as Long? ?: 0L
            val retries = propertiesBuilder.providers as Int? ?: 5
            propertiesBuilder.providers = retries
            val properties = ConfigProperties(
                propertiesBuilder.store as Int?,
                propertiesBuilder.calendar as Long?,
                propertiesBuilder.logger as Double?,
                propertiesBuilder.session as Long?,
                retries,
                null
            )

            // Features
            val featureMap = (builder.logger as FeaturesBuilder).features ?: HashMap()
            // featureMap is an empty map, not null, when the JSON had no features array.
            val features = ConfigFeatures(featureMap, null)

            val sizeBuilder = builder.session as ButtonSizeBuilder
            // A missing or negative size is replaced, large with 20 and mid with 30, while zero is
            // kept. For example, a large of -1 becomes 20.
            val largeSize = sizeBuilder.largeSize as Int?
            if (largeSize == null || largeSize < 0) {
                sizeBuilder.largeSize = 20
            }
            val midSize = sizeBuilder.midSize as Int?
            if (midSize == null || midSize < 0) {
                sizeBuilder.midSize = 30
            }
            // These casts to Int cannot meet null because both sizes were checked just above.
            val buttonSizes = ConfigButtonSizes(sizeBuilder.largeSize as Int, sizeBuilder.midSize as Int, null)

            // Button Delay
            val delayBuilder = builder.providers as com.smaato.sdk.core.remoteconfig.global.b_2
            // A delay pair left null defaults to (8, 5) for a and (5, 3) for b. It is null when
            // buttonDelay lacked the key or its large or mid value was absent.
            if (delayBuilder.a == null) {
                delayBuilder.a = ConfigButtonDelays.DelayOptions(8, 5)
            }
            if (delayBuilder.b == null) {
                delayBuilder.b = ConfigButtonDelays.DelayOptions(5, 3)
            }
            val buttonDelay = ConfigButtonDelays(delayBuilder.a, delayBuilder.b, null)

            return GenericConfig(urls, properties, features, buttonSizes, buttonDelay, null)
        }

        // Approximates an elliptical arc with cubic segments.
        @JvmStatic
        fun drawArc(
            rect: DrawPath, startX: Double, startY: Double, endX: Double, endY: Double, radiusX: Double,
            radiusY: Double, rotationDegrees: Double, largeArc: Boolean, positiveSweep: Boolean
        ) {
            // Rotating both points by minus the rotation and dividing by the radii maps the
            // ellipse onto a unit circle. All the center finding below happens in that space.
            val radians = rotationDegrees / 180 * Math.PI
            val cos = Math.cos(radians)
            val sin = Math.sin(radians)
            val x1 = (startY * sin + startX * cos) / radiusX
            val y1 = (startY * cos + -startX * sin) / radiusY
            val x2 = (endY * sin + endX * cos) / radiusX
            val y2 = (endY * cos + -endX * sin) / radiusY
            val hd1 = x1 - x2
            val hd2 = y1 - y2
            val mx = (x1 + x2) / 2.0
            val my = (y1 + y2) / 2.0
            // distanceSq is the squared length of the chord between the two mapped points.
            val distanceSq = hd2 * hd2 + hd1 * hd1

            // Equal start and end points leave the arc undefined, so nothing is drawn.
            if (distanceSq == 0.0) {
                return
            }

            // On a unit circle the center lies sqrt(1 - d²/4) from the chord midpoint, and
            // dividing that by the chord length d gives sqrt(1/d² - 1/4). sd is the square of that
            // ratio. A negative sd means the chord is longer than the diameter 2.
            val sd = 1.0 / distanceSq - 0.25
            if (sd < 0.0) {
                // The radii are too small to reach the end point: scale them up and retry.
                val scale = (Math.sqrt(distanceSq) / 1.99999).toFloat().toDouble()
                // Worked example: a mapped chord of length 3 gives sd = 1/9 - 1/4 < 0, so the
                // radii are multiplied by about 1.5. In the recursive call the chord shrinks to
                // about 1.99999, and sd comes out small and positive.
                drawArc(
                    rect, startX, startY, endX, endY, radiusX * scale, radiusY * scale, rotationDegrees,
                    largeArc, positiveSweep
                )
                return
            }

            // sdx and sdy are the chord vector scaled by the root. Swapping them and flipping one
            // sign gives a perpendicular offset of the right length from the midpoint.
            val root = Math.sqrt(sd)
            val sdx = hd1 * root
            val sdy = root * hd2
            val cx: Double
            val cy: Double

            // Two unit circles pass through both points, with centers on either side of the chord.
            // When largeArc equals positiveSweep one side is taken, and otherwise the mirrored
            // one, so the four flag combinations select the four possible arcs.
            if (largeArc == positiveSweep) {
                cx = mx - sdy
                cy = my + sdx
            } else {
                cx = mx + sdy
                cy = my - sdx
            }

            // eta is the angle of the mapped start point around the chosen center. sweep is the
            // signed angle from there to the end point.
            var eta = Math.atan2(y1 - cy, x1 - cx)

            var sweep = Math.atan2(y2 - cy, x2 - cx) - eta
            // A difference of two atan2 values lies in (-2π, 2π) but may point the wrong way.
            // Adding or subtracting a full turn makes its sign match positiveSweep, so a
            // difference of -π/2 with positiveSweep true becomes 3π/2.
            if (positiveSweep != (sweep >= 0.0)) {
                if (sweep > 0.0) {
                    sweep -= 2 * Math.PI
                } else {
                    sweep += 2 * Math.PI
                }
            }

            // The unit-space center is scaled back by the radii and rotated by the rotation angle,
            // which gives the real center.
            val tcx = cx * radiusX
            val tcy = cy * radiusY
            val centerX = tcx * cos - tcy * sin
            val centerY = tcy * cos + tcx * sin
            // Each cubic covers at most π/4, which is 45 degrees. A sweep of π/2 gives 2 segments
            // and one of 3π/2 gives 6.
            val arcSegs = Math.ceil(Math.abs(sweep * 4.0 / Math.PI)).toInt()

            val cosphi = Math.cos(radians)
            val sinphi = Math.sin(radians)
            val cosTheta1 = Math.cos(eta)
            val sinTheta1 = Math.sin(eta)
            // These products form the ellipse's derivative with respect to angle. ldx and ldy
            // start as that derivative at the start angle, the tangent for the first segment's
            // first control point.
            val negRadiusX = -radiusX
            val radiusXCos = negRadiusX * cosphi
            val radiusYSin = radiusY * sinphi
            val radiusXSin = negRadiusX * sinphi
            val radiusYCos = radiusY * cosphi
            val anglePerSeg = sweep / arcSegs
            var ldx = radiusXCos * sinTheta1 - radiusYSin * cosTheta1
            var ldy = cosTheta1 * radiusYCos + sinTheta1 * radiusXSin
            // lastX and lastY start at the untransformed start point, so the first cubic begins
            // exactly at the path's current point.
            var lastX = startX
            var lastY = startY

            for (i in 0 until arcSegs) {
                // ep is this segment's end angle. px and py are the ellipse point there, and dx
                // and dy are the derivative at that point.
                val ep = eta + anglePerSeg
                val sinEta = Math.sin(ep)
                val cosEta = Math.cos(ep)

                val px = radiusX * cosphi * cosEta + centerX - radiusYSin * sinEta
                val py = radiusYCos * sinEta + (radiusX * sinphi * cosEta + centerY)
                val dx = radiusXCos * sinEta - radiusYSin * cosEta
                val dy = cosEta * radiusYCos + sinEta * radiusXSin
                // dTheta always equals anglePerSeg. scalar is the length factor applied to both
                // tangents so the cubic stays close to the arc. For a 45 degree segment it is
                // about 0.265: tan(π/8)² is 0.1716, sqrt(4.5147) - 1 is 1.1248, times sin(π/4) and
                // divided by 3.
                val dTheta = ep - eta
                val t = Math.tan(dTheta / 2.0)
                val sinTheta = Math.sin(dTheta)
                // The first control point steps forward from the segment start along its tangent.
                // The second steps back from the end point along the end tangent.
                val scalar = (Math.sqrt(3.0 * t * t + 4.0) - 1) * sinTheta / 3

                (rect as AndroidDrawPath).path.cubicTo(
                    (ldx * scalar + lastX).toFloat(), (ldy * scalar + lastY).toFloat(),
                    (px - scalar * dx).toFloat(), (py - scalar * dy).toFloat(),
                    px.toFloat(), py.toFloat()
                )
                // remember the previous point
                lastX = px
                lastY = py
                // The end angle and the end derivative become the next segment's start values, so
                // consecutive cubics share tangents and join smoothly.
                eta = ep
                ldy = dy
                ldx = dx
            }
        }

        // Set bits of mask make the matching optional arguments null.
        @JvmStatic
        fun finishAttempt(
            basicAdController: AdController2,
            providerName: ProviderName,
            network: AdNetwork?,
            cpm: Double?,
            unavailableReason: String?,
            eventName: AttemptExtra?,
            adProviderBid: BidInfo?,
            mask: Int
        ) {
            // Worked example: mask 6 nulls network and cpm, so even a passed cpm is dropped and
            // the attempt is recorded as a failure with unavailableReason. Bit 1 is never read.
            // For the bid the test is written the other way round, but bit 0x20 set still means
            // null.
            val attemptNetwork = if ((mask and 2) != 0) null else network
            val attemptCpm = if ((mask and 4) != 0) null else cpm
            val attemptReason = if ((mask and 8) != 0) null else unavailableReason
            val attemptEvent = if ((mask and 0x10) != 0) null else eventName
            val attemptBid = if ((mask and 0x20) == 0) adProviderBid else null

            // Between startAttemptAt and this call, attempts live in providers, keyed by provider
            // name. This cast needs an instance built with the AdKind, AppCalendar and LogWrapper
            // constructor.
            val providerAttemptData =
                (basicAdController.providers as Map<*, *>)[providerName] as ProviderAttemptData?
            if (providerAttemptData == null) {
                val log = basicAdController.logger as LogWrapper
                val level = Level.WARNING
                if (log.isEnabled) {
                    log.delegate.log(
                        level,
                        "[ControllerAttemptTracker] ad provider ${providerName.displayName} was finished before starting"
                    )
                }
                return
            }

            // The end time defaults to now. A bid that carries a duration overrides it with start
            // plus duration, so a start of 1000 and a duration of 250 give an end of 1250 whatever
            // the clock says.
            providerAttemptData.endTime = System.currentTimeMillis()

            if (attemptBid != null) {
                val duration = attemptBid.duration
                if (duration != null) {
                    providerAttemptData.endTime = providerAttemptData.startTime + duration
                }
                providerAttemptData.bidTime = attemptBid.bidTime
                providerAttemptData.bidCode = attemptBid.bidCode
            }

            // A null event keeps the one stored by startAttemptAt.
            if (attemptEvent != null) {
                providerAttemptData.eventName = attemptEvent
            }

            // Save result data
            if (attemptCpm != null) {
                // A non-null cpm alone marks success, and a missing network is stored as
                // AdNetwork.UNKNOWN. Without a cpm the attempt stays unsuccessful and only the
                // reason is stored, so network and cpm keep the values the ProviderAttemptData
                // started with.
                providerAttemptData.isSuccess = true
                providerAttemptData.network = attemptNetwork ?: AdNetwork.UNKNOWN
                providerAttemptData.cpm = attemptCpm
            } else {
                providerAttemptData.unavailableReason = attemptReason
            }

            // Save attempt data to history
            val history = basicAdController.session as AttemptHistory?
            if (history != null) {
                val providerAttempt = ProviderAttempt(
                    providerAttemptData.providerName,
                    providerAttemptData.network,
                    providerAttemptData.cpm,
                    providerAttemptData.startTime,
                    providerAttemptData.endTime,
                    providerAttemptData.bidTime,
                    providerAttemptData.isSuccess,
                    providerAttemptData.unavailableReason,
                    providerAttemptData.bidCode,
                    providerAttemptData.eventName
                )
                history.attempts.add(providerAttempt)
            }

            // Remove attempt from provider list
            (basicAdController.providers as MutableMap<Any?, Any?>).remove(providerName)
        }

        /**
         * Uses the same mask convention as finishAttempt, where bit 2 drops eventName. The start
         * time is read from the clock here, while startAttemptAt accepts an explicit one.
         */
        @JvmStatic
        fun startAttempt(basicAdController: AdController2, providerName: ProviderName, eventName: AttemptExtra?, mask: Int) {
            val attemptEvent = if ((mask and 2) != 0) null else eventName
            basicAdController.startAttemptAt(providerName, attemptEvent, System.currentTimeMillis())
        }
    }

    /**
     * Depending on the constructor, store holds the path builder's PathNode list, the
     * SharedPreferences, the DataSource, the audio requirements, the AdKind, the z_2 URL section
     * or a parsed number. registerReady and buildSettings read it as a Function1 listener and as a
     * PrimaryMapper.
     */
    @JvmField
    var store: Any? = null

    /**
     * Depending on the constructor, calendar holds the current point for paths, the preference
     * key, the RemoteSource, the CustomUserEventService used by the ad builders, the AppCalendar,
     * the properties holder or a parsed number. registerReady reads it as a Set, and buildSettings
     * as a SecondaryMapper.
     */
    @JvmField
    var calendar: Any? = null

    /**
     * Depending on the constructor, logger holds the last control point for paths, the extra
     * argument passed to the preference adapter, the StateStore, the lazy flag read by isEnabled,
     * the LogWrapper for attempt warnings, the features builder or a parsed number. registerReady
     * reads it as a Set.
     */
    @JvmField
    var logger: Any? = null

    /**
     * Depending on the constructor, session holds the subpath start for paths, the preference
     * adapter, the MutableStateFlow, the lazy map of registered ad units, the AttemptHistory
     * during a cycle, the button size builder or a parsed number. registerReady reads it as a Set.
     */
    @JvmField
    var session: Any? = null

    /**
     * Depending on the constructor, providers holds the scratch point for reflected path controls,
     * the mapped preference stream, the read-only StateFlow, the placement to native type map, the
     * map of in-flight attempts, the delay builder or a parsed number. a() and the onAd callbacks
     * forward to it.
     */
    @JvmField
    var providers: Any? = null

    /**
     * Any type except 11 and 12 sets up path state: an empty command list for parsePathData and
     * four points for renderPath. Types 11 and 12 leave every field null.
     */
    constructor(type: Int) {
        if (type != 11 && type != 12) {
            this.store = ArrayList<Any?>()
            this.calendar = PathPoint()
            this.logger = PathPoint()
            this.session = PathPoint()
            this.providers = PathPoint()
        }
    }

    /**
     * Leaves all fields null. buildGenericConfig uses such an instance as the properties holder
     * when none was parsed.
     */
    constructor(i: Int, i2: Int)

    constructor(
        preferences: SharedPreferences,
        version: String,
        setTransform: Any?,
        cleanup: PreferenceAdapter,
        preparePersistData: Stream
    ) {
        // Binds one preference key. readValue later reads it through the adapter, passing
        // setTransform as the extra argument.
        this.store = preferences
        this.calendar = version
        this.logger = setTransform
        this.session = cleanup

        // The incoming stream is filtered by a KeyedCallback built from this key, prefixed with
        // the "<init>" marker and mapped through PreferenceAction. The resulting stream is kept in
        // providers.
        val callback = KeyedCallback(this, version, 10)
        val withPersistence = preparePersistData.filter(callback).startWith("<init>")
        val cleanupPersistence = PreferenceAction(this, 0)
        this.providers = withPersistence.map(cleanupPersistence)
    }

    constructor(dataSource: DataSource, remoteSource: RemoteSource, stateStore: StateStore) {
        this.store = dataSource
        this.calendar = remoteSource
        this.logger = stateStore

        // A MutableStateFlow that starts false is kept in session, while providers gets only its
        // read-only view.
        val state = MutableStateFlow(false)
        this.session = state
        this.providers = state.asStateFlow()

        // All fields are assigned before the two jobs are launched in the application scope with
        // this instance, so both jobs see them set.
        val scope = AppScopes.appScope
        Launcher.launch(scope, null, 0, StartJob(this, null), 3)
        Launcher.launch(scope, null, 0, WatchJob(this, null), 3)
    }

    constructor(audioContextRequirements: Y_2, customUserEventBuilderService: CustomUserEventService) {
        this.store = audioContextRequirements
        this.calendar = customUserEventBuilderService
        // logger and session receive values from v0_2.x. isEnabled and isAdUnitRegistered read
        // them as Lazy, the first as a Boolean and the second as a map from format to sets of ad
        // unit ids.
        this.logger = v0_2.x(com.moloco.sdk.internal.f_2(this, 1))
        this.session = v0_2.x(com.moloco.sdk.internal.f_2(this, 0))

        val adUnits = audioContextRequirements.c()
        // Four placement ids are preset with a native type, and the loop below can override them.
        val placementToType = mutableMapOf(
            "moloco_test_placement" to G_2.VIDEO,
            "PdHKCrJsOy3qVIIr" to G_2.VIDEO,
            "cZQSJpHegsQdLQGP" to G_2.IMAGE,
            "eDpyjrZ1BZxisS1r" to G_2.LOGO
        )
        // Every NATIVE ad unit is added or overwritten. It gets its own type when d() is true, and
        // UNKNOWN_TYPE otherwise, which g and h answer with null. The finished map becomes
        // providers for those lookups.
        for (adUnit in adUnits as List<com.moloco.sdk.I_2>) {
            if (adUnit.c() == E_2.NATIVE) {
                placementToType[adUnit.id] = if (adUnit.d()) adUnit.b().c() else G_2.UNKNOWN_TYPE
            }
        }

        this.providers = placementToType
    }

    constructor(adKind: AdKind, calendar: AppCalendar, log: LogWrapper) {
        // Sets up attempt tracking: providers starts as an empty insertion-ordered map of
        // in-flight attempts, and session stays null until startCycle.
        this.store = adKind
        this.calendar = calendar
        this.logger = log
        this.providers = LinkedHashMap<Any?, Any?>()
    }

    constructor(jsonObject: JSONObject?, type: Int) {
        // type selects which JSON shape is read: 18 a full remote config, 19 timeout values and
        // any other value the properties object. For 18 and 19 a null jsonObject throws, while for
        // other types it leaves every field null.
        when (type) {
            18 -> {
                var displayCloseOptions: ConfigButtonDelays.DelayOptions? = null
                val remoteConfig = jsonObject!!.optJSONObject("remoteconfig")
                // Each section is read only when present. An absent section leaves its field null
                // for buildGenericConfig to fill with defaults.
                if (remoteConfig != null) {
                    val urls = remoteConfig.optJSONObject("urls")
                    if (urls != null) {
                        // The urls object goes to z_2. The properties object is parsed recursively
                        // with type 17, which takes the else branch below.
                        this.store = z_2(urls, 10)
                    }
                    val properties = remoteConfig.optJSONObject("properties")
                    if (properties != null) {
                        this.calendar = AdController2(properties, 17)
                    }
                    val features = remoteConfig.optJSONArray("features")
                    if (features != null) {
                        val featuresBuilder = FeaturesBuilder()
                        featuresBuilder.features = HashMap()
                        val length = features.length()
                        // Entries are parsed one by one. An entry missing featureName, android,
                        // minVersionSupport or enabled is skipped silently, and one that throws
                        // JSONException is logged and skipped without stopping the loop. A later
                        // entry with the same featureName replaces an earlier one.
                        for (index in 0 until length) {
                            try {
                                val feature = features.getJSONObject(index)
                                if (feature != null && feature.has("featureName") && feature.has("android")) {
                                    val featureName = feature.getString("featureName")
                                    val android = feature.getJSONObject("android")
                                    if (android != null && android.has("minVersionSupport") && android.has("enabled")) {
                                        val featureFlag = com.smaato.sdk.core.remoteconfig.global.e_2(
                                            android.optString("minVersionSupport"),
                                            android.optBoolean("enabled")
                                        )
                                        featuresBuilder.features!!.put(featureName, featureFlag)
                                    }
                                }
                            } catch (e: JSONException) {
                                Log.d(FeaturesBuilder::class.java.simpleName, "Failed to Parse Json Array")
                            }
                        }
                        this.logger = featuresBuilder
                    }

                    val buttonSize = remoteConfig.optJSONObject("buttonSize")
                    if (buttonSize != null) {
                        this.session = ButtonSizeBuilder(buttonSize)
                    }

                    val buttonDelay = remoteConfig.optJSONObject("buttonDelay")
                    if (buttonDelay != null) {
                        val delays = com.smaato.sdk.core.remoteconfig.global.b_2()
                        // A present key without usable large and mid values stores null, which
                        // buildGenericConfig later turns into the default. For example, {"large":
                        // 10} alone gives null and later (8, 5). A real value of -1 counts as
                        // missing.
                        if (buttonDelay.has("videoSkip")) {
                            val videoSkip = buttonDelay.optJSONObject("videoSkip")
                            var videoSkipOptions: ConfigButtonDelays.DelayOptions? = null
                            if (videoSkip != null) {
                                val large = videoSkip.optInt("large", -1)
                                val mid = videoSkip.optInt("mid", -1)
                                if (large != -1 && mid != -1) {
                                    videoSkipOptions = ConfigButtonDelays.DelayOptions(large, mid)
                                }
                            }
                            delays.a = videoSkipOptions
                        }
                        // displayClose follows the same rule, and a null there becomes (5, 3) in
                        // buildGenericConfig.
                        if (buttonDelay.has("displayClose")) {
                            val displayClose = buttonDelay.optJSONObject("displayClose")
                            if (displayClose != null) {
                                val large = displayClose.optInt("large", -1)
                                val mid = displayClose.optInt("mid", -1)
                                if (large != -1 && mid != -1) {
                                    displayCloseOptions = ConfigButtonDelays.DelayOptions(large, mid)
                                }
                            }
                            delays.b = displayCloseOptions
                        }
                        this.providers = delays
                    }
                }
            }
            19 -> {
                // -1 serves as the missing marker, so a key set to -1, or to a value optInt cannot
                // convert, leaves its field null.
                if (jsonObject!!.optInt("requestTimeout", -1) != -1) {
                    this.store = jsonObject.optInt("requestTimeout")
                }
                if (jsonObject.optInt("adResponse", -1) != -1) {
                    this.calendar = jsonObject.optInt("adResponse")
                }
                if (jsonObject.optInt("configurationApi", -1) != -1) {
                    this.logger = jsonObject.optInt("configurationApi")
                }
                if (jsonObject.optInt("configurationSdk", -1) != -1) {
                    this.session = jsonObject.optInt("configurationSdk")
                }
                if (jsonObject.optInt("creative", -1) != -1) {
                    this.providers = jsonObject.optInt("creative")
                }
            }
            else -> {
                if (jsonObject != null) {
                    // Keys are checked with has, so a present but non-numeric value still yields
                    // zero from optInt or optLong, and NaN from optDouble for the ratio.
                    this.store = when {
                        jsonObject.has("sessionidfrequencyinmins") -> jsonObject.optInt("sessionidfrequencyinmins")
                        else -> null
                    }
                    this.calendar = when {
                        jsonObject.has("loactionvalidforperiodinmins") -> jsonObject.optLong("loactionvalidforperiodinmins")
                        else -> null
                    }
                    this.logger = when {
                        // The ratio arrives as a percentage, so 50 becomes 0.5.
                        jsonObject.has("vastadvisibilityratio") -> jsonObject.optDouble("vastadvisibilityratio") / 100.0
                        else -> null
                    }
                    this.session = when {
                        jsonObject.has("vastadvisibilitytimeinmillis") -> jsonObject.optLong("vastadvisibilitytimeinmillis")
                        else -> null
                    }
                    this.providers = when {
                        jsonObject.has("noretriesafternetworkerrorinub") -> jsonObject.optInt("noretriesafternetworkerrorinub")
                        else -> null
                    }
                }
            }
        }
    }

    /**
     * All fields are null. b and c pass a fresh instance as the listener for each ad they build.
     */
    constructor() {
        this.store = null
        this.calendar = null
        this.logger = null
        this.session = null
        this.providers = null
    }

    /**
     * Forwards the error to providers, which must hold an F_2 at this point.
     */
    override fun a(internalError: com.moloco.sdk.internal.B) {
        (providers as F_2).a(internalError)
    }

    /**
     * Creates an interstitial only for an ad unit id registered under the INTERSTITIAL format, and
     * returns null otherwise. calendar must hold the CustomUserEventService set by the audio
     * constructor.
     */
    override fun b(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        serviceBundle: ServiceBundle,
        sdkVersion: j0_2,
        persistentHttpRequest: PersistentHttpRequest,
        thirdPartyPixelFilterService: a_2
    ): I_2? {
        val interstitial: I_2?
        if (isAdUnitRegistered(E_2.INTERSTITIAL, adUnitId)) {
            val customUserEventBuilderService = calendar as CustomUserEventService
            val listener = AdController2()
            interstitial = I_2(
                D_2(
                    context, appLifecycleTrackerService, customUserEventBuilderService, adUnitId,
                    persistentHttpRequest, sdkVersion, J_2.d, listener, AdFormatType.INTERSTITIAL,
                    thirdPartyPixelFilterService
                )
            )
        } else {
            interstitial = null
        }
        return interstitial
    }

    /**
     * The rewarded counterpart of b, gated the same way under REWARD_VIDEO. The ad unit id is also
     * passed to M_2 alongside the D_2.
     */
    override fun c(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        serviceBundle: ServiceBundle,
        sdkVersion: j0_2,
        persistentHttpRequest: PersistentHttpRequest,
        thirdPartyPixelFilterService: a_2
    ): M_2? {
        val rewarded: M_2?
        if (isAdUnitRegistered(E_2.REWARD_VIDEO, adUnitId)) {
            val customUserEventBuilderService = calendar as CustomUserEventService
            val listener = AdController2()
            rewarded = M_2(
                D_2(
                    context, appLifecycleTrackerService, customUserEventBuilderService, adUnitId,
                    persistentHttpRequest, sdkVersion, N_2.d, listener, AdFormatType.REWARDED,
                    thirdPartyPixelFilterService
                ),
                adUnitId
            )
        } else {
            rewarded = null
        }
        return rewarded
    }

    /**
     * Builds a banner through t_2.i, gated on the BANNER format. isEnabled() reads the lazy flag
     * in logger on each call.
     */
    override fun d(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        serviceBundle: ServiceBundle,
        sdkVersion: j0_2,
        thirdPartyPixelFilterService: a_2
    ): p_2? {
        return if (isAdUnitRegistered(E_2.BANNER, adUnitId)) {
            t_2.i(
                context, appLifecycleTrackerService, calendar as CustomUserEventService, adUnitId, isEnabled(), sdkVersion,
                thirdPartyPixelFilterService
            )
        } else {
            null
        }
    }

    /**
     * Has the same body as d and is also gated on BANNER, so a unit registered as BANNER is
     * accepted by d, e and f alike.
     */
    override fun e(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        serviceBundle: ServiceBundle,
        sdkVersion: j0_2,
        thirdPartyPixelFilterService: a_2
    ): p_2? {
        return if (isAdUnitRegistered(E_2.BANNER, adUnitId)) {
            t_2.i(
                context, appLifecycleTrackerService, calendar as CustomUserEventService, adUnitId, isEnabled(), sdkVersion,
                thirdPartyPixelFilterService
            )
        } else {
            null
        }
    }

    /**
     * Identical to d and e, returning null for any id not registered as BANNER.
     */
    override fun f(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        serviceBundle: ServiceBundle,
        sdkVersion: j0_2,
        thirdPartyPixelFilterService: a_2
    ): p_2? {
        return if (isAdUnitRegistered(E_2.BANNER, adUnitId)) {
            t_2.i(
                context, appLifecycleTrackerService, calendar as CustomUserEventService, adUnitId, isEnabled(), sdkVersion,
                thirdPartyPixelFilterService
            )
        } else {
            null
        }
    }

    /**
     * Builds a native banner. The unit must be registered as NATIVE and mapped in providers to
     * VIDEO, IMAGE or LOGO. UNKNOWN_TYPE, a missing map entry or an unregistered id all return
     * null.
     */
    override fun g(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        adUnitId: String,
        serviceBundle: ServiceBundle,
        sdkVersion: j0_2,
        persistentHttpRequest: PersistentHttpRequest
    ): com.moloco.sdk.publisher.NativeBanner? {
        if (isAdUnitRegistered(E_2.NATIVE, adUnitId)) {
            when ((providers as Map<*, *>)[adUnitId] as G_2?) {
                // Each type takes its own request requirements from v_2 (b, c or d) and its own
                // caching argument for NativeAdParams. The rest of the construction is the same in
                // all three branches.
                G_2.VIDEO -> {
                    val customUserEventBuilderService = calendar as CustomUserEventService
                    val testMode = isEnabled()
                    val requirements = v_2.b.value as NativeAdOrtbRequestRequirements.Requirements
                    val cachingConfig = ServiceBundle(19)
                    val loader = com.moloco.sdk.internal.publisher.nativead.NativeAdParams(cachingConfig, sdkVersion, requirements)
                    return com.moloco.sdk.internal.publisher.nativead.NativeBannerAd(
                        context, appLifecycleTrackerService, customUserEventBuilderService, adUnitId, testMode,
                        loader, serviceBundle, sdkVersion, persistentHttpRequest
                    )
                }
                G_2.IMAGE -> {
                    val customUserEventBuilderService = calendar as CustomUserEventService
                    val testMode = isEnabled()
                    val requirements = v_2.c.value as NativeAdOrtbRequestRequirements.Requirements
                    val cachingConfig = ServiceBundle(18)
                    val loader = com.moloco.sdk.internal.publisher.nativead.NativeAdParams(cachingConfig, sdkVersion, requirements)
                    return com.moloco.sdk.internal.publisher.nativead.NativeBannerAd(
                        context, appLifecycleTrackerService, customUserEventBuilderService, adUnitId, testMode,
                        loader, serviceBundle, sdkVersion, persistentHttpRequest
                    )
                }
                G_2.LOGO -> {
                    val customUserEventBuilderService = calendar as CustomUserEventService
                    val testMode = isEnabled()
                    val requirements = v_2.d.value as NativeAdOrtbRequestRequirements.Requirements
                    val cachingConfig = com.moloco.sdk.internal.publisher.e_2()
                    cachingConfig.b = sdkVersion
                    val loader = com.moloco.sdk.internal.publisher.nativead.NativeAdParams(cachingConfig, sdkVersion, requirements)
                    return com.moloco.sdk.internal.publisher.nativead.NativeBannerAd(
                        context, appLifecycleTrackerService, customUserEventBuilderService, adUnitId, testMode,
                        loader, serviceBundle, sdkVersion, persistentHttpRequest
                    )
                }
                else -> {}
            }
        }
        return null
    }

    /**
     * Builds a native ad for mediation with the same gate and type lookup as g. It also takes
     * audioService and passes the requirements directly rather than through NativeAdParams.
     */
    override fun h(
        context: Context,
        appLifecycleTrackerService: AppLifecycleTrackerService,
        audioService: AudioService,
        adUnitId: String,
        serviceBundle: ServiceBundle,
        sdkVersion: j0_2,
        persistentHttpRequest: PersistentHttpRequest
    ): com.moloco.sdk.publisher.NativeAdForMediation? {
        if (isAdUnitRegistered(E_2.NATIVE, adUnitId)) {
            when ((providers as Map<*, *>)[adUnitId] as G_2?) {
                G_2.VIDEO -> return com.moloco.sdk.internal.publisher.nativead.NativeAdImpl(
                    context, appLifecycleTrackerService, calendar as CustomUserEventService, audioService, adUnitId, serviceBundle,
                    sdkVersion, persistentHttpRequest,
                    v_2.b.value as NativeAdOrtbRequestRequirements.Requirements
                )
                G_2.IMAGE -> return com.moloco.sdk.internal.publisher.nativead.NativeAdImpl(
                    context, appLifecycleTrackerService, calendar as CustomUserEventService, audioService, adUnitId, serviceBundle,
                    sdkVersion, persistentHttpRequest,
                    v_2.c.value as NativeAdOrtbRequestRequirements.Requirements
                )
                G_2.LOGO -> return com.moloco.sdk.internal.publisher.nativead.NativeAdImpl(
                    context, appLifecycleTrackerService, calendar as CustomUserEventService, audioService, adUnitId, serviceBundle,
                    sdkVersion, persistentHttpRequest,
                    v_2.d.value as NativeAdOrtbRequestRequirements.Requirements
                )
                else -> {}
            }
        }
        return null
    }

    fun isAdUnitRegistered(adFormat: E_2, adUnitId: String): Boolean {
        // The lazy map in session is resolved on first use. A format with no entry, or an id
        // outside its set, gives false, and ids match by equals.
        val registeredAdUnitIds = ((session as Lazy<*>).value as Map<*, *>)[adFormat] as Set<*>?
        if (registeredAdUnitIds != null) {
            if (registeredAdUnitIds.contains(adUnitId)) {
                return true
            }
        }
        return false
    }

    /**
     * Converts one SVG path command letter and its numbers into PathNode objects, which renderPath
     * later replays. Lowercase letters make relative nodes and uppercase letters absolute ones.
     */
    fun parsePathData(identifier: Char, args: FloatArray) {
        val commands = store as MutableList<PathNode>

        // Close takes no arguments, so any numbers after z or Z are ignored.
        val nodes: List<PathNode> = if (identifier == 'z' || identifier == 'Z') {
            listOf(Close.instance)
        } else {
            // The numbers are cut into groups of the command's arity, and the range stops at the
            // last full group. Extra trailing numbers are therefore ignored and too few give no
            // nodes: 'L' with 5 numbers yields two LineTo and drops the fifth, while 'C' with 4
            // yields none. An unknown letter throws before anything is appended.
            when (identifier) {
                'm' -> (0..args.size - 2 step 2).map { index ->
                    val values = args.copyOfRange(index, index + 2)
                    // Pairs after the first one are implicit line commands.
                    if (index > 0) RelativeLineTo(values[0], values[1]) else RelativeMoveTo(values[0], values[1])
                }
                'M' -> (0..args.size - 2 step 2).map { index ->
                    val values = args.copyOfRange(index, index + 2)
                    // For example, 'M' with 0,0,10,0,10,10 gives MoveTo(0,0), LineTo(10,0) and
                    // LineTo(10,10).
                    if (index > 0) LineTo(values[0], values[1]) else MoveTo(values[0], values[1])
                }
                'l' -> (0..args.size - 2 step 2).map { index ->
                    val values = args.copyOfRange(index, index + 2)
                    RelativeLineTo(values[0], values[1])
                }
                'L' -> (0..args.size - 2 step 2).map { index ->
                    val values = args.copyOfRange(index, index + 2)
                    LineTo(values[0], values[1])
                }
                'h' -> (0..args.size - 1 step 1).map { index ->
                    val values = args.copyOfRange(index, index + 1)
                    RelativeHorizontalTo(values[0])
                }
                'H' -> (0..args.size - 1 step 1).map { index ->
                    val values = args.copyOfRange(index, index + 1)
                    HorizontalTo(values[0])
                }
                'v' -> (0..args.size - 1 step 1).map { index ->
                    val values = args.copyOfRange(index, index + 1)
                    RelativeVerticalTo(values[0])
                }
                'V' -> (0..args.size - 1 step 1).map { index ->
                    val values = args.copyOfRange(index, index + 1)
                    VerticalTo(values[0])
                }
                'c' -> (0..args.size - 6 step 6).map { index ->
                    val values = args.copyOfRange(index, index + 6)
                    RelativeCurveTo(values[0], values[1], values[2], values[3], values[4], values[5])
                }
                'C' -> (0..args.size - 6 step 6).map { index ->
                    val values = args.copyOfRange(index, index + 6)
                    CurveTo(values[0], values[1], values[2], values[3], values[4], values[5])
                }
                's' -> (0..args.size - 4 step 4).map { index ->
                    val values = args.copyOfRange(index, index + 4)
                    RelativeReflectiveCurveTo(values[0], values[1], values[2], values[3])
                }
                'S' -> (0..args.size - 4 step 4).map { index ->
                    val values = args.copyOfRange(index, index + 4)
                    ReflectiveCurveTo(values[0], values[1], values[2], values[3])
                }
                'q' -> (0..args.size - 4 step 4).map { index ->
                    val values = args.copyOfRange(index, index + 4)
                    RelativeQuadTo(values[0], values[1], values[2], values[3])
                }
                'Q' -> (0..args.size - 4 step 4).map { index ->
                    val values = args.copyOfRange(index, index + 4)
                    QuadTo(values[0], values[1], values[2], values[3])
                }
                't' -> (0..args.size - 2 step 2).map { index ->
                    val values = args.copyOfRange(index, index + 2)
                    RelativeReflectiveQuadTo(values[0], values[1])
                }
                'T' -> (0..args.size - 2 step 2).map { index ->
                    val values = args.copyOfRange(index, index + 2)
                    ReflectiveQuadTo(values[0], values[1])
                }
                'a' -> (0..args.size - 7 step 7).map { index ->
                    val values = args.copyOfRange(index, index + 7)
                    // The fourth and fifth numbers are the large-arc and sweep flags, and any
                    // non-zero value, even 0.5, counts as true.
                    RelativeArcTo(
                        values[0], values[1], values[2],
                        values[3].compareTo(0.0f) != 0, values[4].compareTo(0.0f) != 0,
                        values[5], values[6]
                    )
                }
                'A' -> (0..args.size - 7 step 7).map { index ->
                    val values = args.copyOfRange(index, index + 7)
                    // Absolute arcs read the same seven numbers, with the last two as the end
                    // point instead of an offset.
                    ArcTo(
                        values[0], values[1], values[2],
                        values[3].compareTo(0.0f) != 0, values[4].compareTo(0.0f) != 0,
                        values[5], values[6]
                    )
                }
                else -> throw IllegalArgumentException("Unknown command for: $identifier")
            }
        }
        // Nodes are appended after the earlier ones. Nothing here clears store, so each call
        // extends the same path.
        commands.addAll(nodes)
    }

    fun isEnabled(): Boolean {
        // Forces the lazy value in logger on the first call, and later calls reuse it.
        return (logger as Lazy<*>).value as Boolean
    }

    /**
     * Synchronized on this instance, so concurrent reads pass through the adapter one at a time.
     * The adapter receives the key, the value kept in logger and the preferences.
     */
    @Synchronized
    fun readValue(): Any? {
        val adapter = session as PreferenceAdapter
        val key = calendar as String
        val preferences = store as SharedPreferences
        return adapter.read(key, logger, preferences)
    }

    fun launchRun() {
        // Starts a RunJob for this instance in the application scope and returns without waiting
        // for it.
        Launcher.launch(AppScopes.appScope, null, 0, RunJob(this, null), 3)
    }

    /**
     * The three show callbacks are forwarded unchanged to the F_2 in providers.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        (providers as F_2).onAdClicked(molocoAd)
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        (providers as F_2).onAdHidden(molocoAd)
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        (providers as F_2).onAdShowSuccess(molocoAd)
    }

    /**
     * Builds ControllerSettings from an optional AdsConfig, with fallbacks throughout, so a null
     * config still gives a complete result with enabled false. The mappers come from calendar and
     * store, so the instance must hold a SecondaryMapper and a PrimaryMapper.
     */
    fun buildSettings(
        adsConfig: AdsConfig?,
        mediatorMap: LinkedHashMap<*, *>?,
        extraMap: Map<*, *>?,
        defaultMediator: AdNetwork
    ): ControllerSettings {
        val controllerConfig = adsConfig?.controllerConfig()
        val secondary = (calendar as SecondaryMapper).map(adsConfig, extraMap)
        val primary = (store as PrimaryMapper).map(adsConfig, mediatorMap, defaultMediator)
        val timeoutConfig = controllerConfig?.timeouts()
        val primaryOptionsEnabled = primary.options.isEnabled
        // The timeout mapping depends on whether the primary mapper's options are enabled.
        val timeouts = TimeoutMapper.map(timeoutConfig, primaryOptionsEnabled)

        // With a controller config, the preload limit passes through Values.intInRange with 15
        // among its arguments. Without a config, preloading is off with a limit of 15.
        val defaultPreloadLimit = 15
        val preloadConfig = adsConfig?.controllerConfig()
        val preloadSettings = if (preloadConfig != null) {
            PreloadSettings(
                Values.booleanOr(false, preloadConfig.preloadEnabled()),
                (Values.intInRange(
                    preloadConfig.preloadLimit(), 0, false, defaultPreloadLimit, defaultPreloadLimit, 10
                ) as Number).toInt()
            )
        } else {
            PreloadSettings(false, 15)
        }

        // hasAuction is 1 when either mapper is enabled.
        val hasAuction = if (!primary.isEnabled && !secondary.isEnabled) 0 else 1
        // Blank network names are dropped, and duplicates merge in the set.
        val networks = controllerConfig?.networks()?.filter { (it as String).length > 0 }?.toSet() ?: emptySet()
        // The controller is enabled only when three things hold: the config flag is true or
        // absent, at least one named network remains, and at least one mapper is enabled. A null
        // config therefore gives enabled false.
        val enabled = Values.booleanOr(true, controllerConfig?.isEnabled()) && networks.isNotEmpty() && hasAuction != 0
        val retryEnabled = Values.booleanOr(true, controllerConfig?.retryEnabled())
        val delaySeconds = controllerConfig?.delaySeconds()
        val unit = TimeUnit.SECONDS
        // The value returned by Values.longInRange is taken as seconds and converted to
        // milliseconds, so 3 becomes 3000.
        val delayMillis = unit.toMillis(Values.longInRange(delaySeconds, unit, 0L, 0L))

        // Configured retry delays are used only when every one of them is valid.
        var retrySeconds = controllerConfig?.retrySeconds()
        // A null or empty list falls back to ControllerDefaults.retrySeconds, and so does a list
        // in which even one entry fails Values.isAtLeast. Accepted entries are converted to
        // milliseconds, so 5 becomes 5000.
        if (retrySeconds == null || retrySeconds.isEmpty() ||
            !retrySeconds.all { Values.isAtLeast((it as Number).toLong(), TimeUnit.SECONDS, 2L) }
        ) {
            retrySeconds = null
        }
        val retryUnit = TimeUnit.SECONDS
        val retryDelays = (retrySeconds ?: ControllerDefaults.retrySeconds).map {
            retryUnit.toMillis((it as Number).toLong())
        }

        val autoReload = Values.booleanOr(false, controllerConfig?.autoReloadEnabled())

        val limitsConfig = adsConfig?.controllerConfig()?.networkLimits()
        // Limits apply to the non-blank names in the config. With no limits config the name set is
        // empty.
        val maxCount = (Values.intInRange(limitsConfig?.maxCount(), 0, false, null, 0, 14) as Number).toInt()
        val limitNetworks = limitsConfig?.names()?.filter { (it as String).length > 0 }?.toSet() ?: emptySet()
        val networkLimits = NetworkLimitSettings(maxCount, limitNetworks)

        val thresholdConfig = adsConfig?.controllerConfig()?.thresholds()
        // Thresholds are switched on only when the network set is non-empty, and resetOnSession
        // defaults to true. With no thresholds config, ThresholdSettings.DEFAULT is used.
        val thresholds = if (thresholdConfig != null) {
            val thresholdNetworks = thresholdConfig.networks() ?: emptySet()
            ThresholdSettings(
                thresholdNetworks.isNotEmpty(),
                thresholdNetworks,
                (Values.intInRange(thresholdConfig.loadLimit(), 0, false, null, 10, 14) as Number).toInt(),
                (Values.intInRange(thresholdConfig.showLimit(), 0, false, null, 10, 14) as Number).toInt(),
                (Values.intInRange(thresholdConfig.sessionLimit(), 1, false, null, 10, 14) as Number).toInt(),
                (Values.intInRange(thresholdConfig.periodSeconds(), 0, false, null, 120, 14) as Number).toInt(),
                (Values.intInRange(thresholdConfig.failLimit(), 0, false, null, 10, 14) as Number).toInt(),
                Values.booleanOr(true, thresholdConfig.resetOnSession())
            )
        } else {
            ThresholdSettings.DEFAULT
        }

        val startDelay = (Values.intInRange(controllerConfig?.startDelay(), 0, true, null, 0, 12) as Number).toInt()
        // maxHistorySize comes from Values.orDefault with 200 as its default argument.
        val maxHistorySize = Values.orDefault(controllerConfig?.maxHistorySize(), 200) as Int?
        return ControllerSettings(
            enabled, retryEnabled, retryDelays, networks, delayMillis, autoReload, networkLimits, thresholds,
            startDelay, primary, secondary, maxHistorySize, timeouts, preloadSettings
        )
    }

    fun startAttemptAt(providerName: ProviderName, eventName: AttemptExtra?, startTime: Long) {
        // Keys are provider names, so only one attempt per provider is tracked at a time. Starting
        // a provider that already has an in-flight entry logs a warning and then replaces that
        // entry, which loses its start time.
        if ((providers as Map<*, *>).containsKey(providerName)) {
            val log = logger as LogWrapper
            val level = Level.WARNING
            if (log.isEnabled) {
                log.delegate.log(level, "[ControllerAttemptTracker] ad provider already started")
            }
        }
        val attemptData = ProviderAttemptData(providerName)
        attemptData.startTime = startTime
        attemptData.eventName = eventName
        (providers as MutableMap<Any?, Any?>).put(providerName, attemptData)
    }

    fun finishCycle(): AttemptReport? {
        // Turns the cycle's history into a report and clears all cycle state: session becomes null
        // and in-flight attempts are discarded without being recorded. When no cycle was started
        // it returns null, but the in-flight map is still cleared.
        val history = session as AttemptHistory?
        val report = if (history != null) {
            val properties = history.cyclePropertiesHolder.properties
            val attempts = history.attempts
            val adKind = history.adKind
            AttemptReport(adKind, properties, attempts)
        } else {
            null
        }
        session = null
        (providers as MutableMap<*, *>).clear()
        return report
    }

    fun startCycle(adCyclePropertiesHolder: AdCyclePropertiesHolder) {
        // Replaces any existing history without reporting it. Attempts finished after this go into
        // the new history, tagged with the AdKind kept in store.
        session = AttemptHistory(store as AdKind, adCyclePropertiesHolder)
    }

    // Calls the listener once, when the three tracked sets together hold a single item.
    fun registerReady(set: MutableSet<Any?>, item: Any?) {
        // A repeated item returns early, so one item cannot fire the listener twice. The sum is
        // taken after the add and counts the item only if set is one of calendar, logger or
        // session. With all three empty, the first item brings the sum to 1 and calls the listener
        // in store with the function in providers; a second item makes 2 and does nothing.
        if (set.contains(item)) {
            return
        }
        set.add(item)
        val firstCount = (calendar as Set<*>).size
        val countSoFar = (logger as Set<*>).size + firstCount
        if ((session as Set<*>).size + countSoFar == 1) {
            (store as Function1<Function0<*>, *>).invoke(providers as Function0<*>)
        }
    }

    /**
     * Replays the commands from parsePathData onto the Android path while tracking four points:
     * the current point in calendar, the last control point in logger, the subpath start in
     * session and a scratch point for reflected controls in providers.
     */
    fun renderPath(target: DrawPath) {
        val drawPath = target as AndroidDrawPath
        // Resetting the path and all points first means the same command list can be rendered
        // repeatedly with the same result.
        drawPath.reset()
        val currPoint = calendar as PathPoint
        currPoint.reset()
        val ctrlPoint = logger as PathPoint
        ctrlPoint.reset()
        val currMoveTo = session as PathPoint
        currMoveTo.reset()
        val ctrlMoveTo = providers as PathPoint
        ctrlMoveTo.reset()

        val commands = store as List<PathNode>
        val size = commands.size
        var prevCommand: PathNode? = null
        for (i in 0 until size) {
            val command = commands[i]
            // For the first command, prevCommand is that command itself, so a leading reflective
            // command checks its own type.
            if (prevCommand == null) {
                prevCommand = command
            }
            val path = drawPath.path
            when (command) {
                is Close -> {
                    // Close returns the current point and control point to the subpath start and
                    // then moves there, so a following relative command is measured from that
                    // start.
                    currPoint.x = currMoveTo.x
                    currPoint.y = currMoveTo.y
                    ctrlPoint.x = currMoveTo.x
                    ctrlPoint.y = currMoveTo.y
                    path.close()
                    path.moveTo(currPoint.x, currPoint.y)
                }
                is RelativeMoveTo -> {
                    currPoint.x += command.dx
                    currPoint.y += command.dy
                    path.rMoveTo(command.dx, command.dy)
                    // Move commands also record the new subpath start, which a later Close returns
                    // to.
                    currMoveTo.x = currPoint.x
                    currMoveTo.y = currPoint.y
                }
                is MoveTo -> {
                    currPoint.x = command.x
                    currPoint.y = command.y
                    path.moveTo(currPoint.x, currPoint.y)
                    currMoveTo.x = currPoint.x
                    currMoveTo.y = currPoint.y
                }
                is RelativeLineTo -> {
                    path.rLineTo(command.dx, command.dy)
                    currPoint.x += command.dx
                    currPoint.y += command.dy
                }
                is LineTo -> {
                    path.lineTo(command.x, command.y)
                    currPoint.x = command.x
                    currPoint.y = command.y
                }
                is RelativeHorizontalTo -> {
                    path.rLineTo(command.dx, 0f)
                    currPoint.x += command.dx
                }
                is HorizontalTo -> {
                    path.lineTo(command.x, currPoint.y)
                    currPoint.x = command.x
                }
                is RelativeVerticalTo -> {
                    path.rLineTo(0f, command.dy)
                    currPoint.y += command.dy
                }
                is VerticalTo -> {
                    path.lineTo(currPoint.x, command.y)
                    currPoint.y = command.y
                }
                is RelativeCurveTo -> {
                    path.rCubicTo(
                        command.dx1, command.dy1,
                        command.dx2, command.dy2,
                        command.dx3, command.dy3
                    )
                    // Curves store their second control point so a following S or s command can
                    // reflect it. Lines and moves leave ctrlPoint unchanged.
                    ctrlPoint.x = currPoint.x + command.dx2
                    ctrlPoint.y = currPoint.y + command.dy2
                    currPoint.x += command.dx3
                    currPoint.y += command.dy3
                }
                is CurveTo -> {
                    path.cubicTo(
                        command.x1, command.y1,
                        command.x2, command.y2,
                        command.x3, command.y3
                    )
                    ctrlPoint.x = command.x2
                    ctrlPoint.y = command.y2
                    currPoint.x = command.x3
                    currPoint.y = command.y3
                }
                is RelativeReflectiveCurveTo -> {
                    // Relative reflection is kept as an offset from the current point: current
                    // (10,10) with last control (6,8) gives (4,2). After a non-curve the offset
                    // resets to (0,0), which puts the first control on the current point.
                    if (prevCommand!!.isCurve) {
                        ctrlMoveTo.x = currPoint.x - ctrlPoint.x
                        ctrlMoveTo.y = currPoint.y - ctrlPoint.y
                    } else {
                        ctrlMoveTo.reset()
                    }
                    path.rCubicTo(
                        ctrlMoveTo.x, ctrlMoveTo.y,
                        command.dx1, command.dy1,
                        command.dx2, command.dy2
                    )
                    ctrlPoint.x = currPoint.x + command.dx1
                    ctrlPoint.y = currPoint.y + command.dy1
                    currPoint.x += command.dx2
                    currPoint.y += command.dy2
                }
                is ReflectiveCurveTo -> {
                    if (prevCommand!!.isCurve) {
                        // Absolute reflection mirrors the last control through the current point,
                        // so current (10,10) with control (6,8) gives (14,12). After a non-curve
                        // the current point itself is used.
                        ctrlMoveTo.x = 2 * currPoint.x - ctrlPoint.x
                        ctrlMoveTo.y = 2 * currPoint.y - ctrlPoint.y
                    } else {
                        ctrlMoveTo.x = currPoint.x
                        ctrlMoveTo.y = currPoint.y
                    }
                    path.cubicTo(
                        ctrlMoveTo.x, ctrlMoveTo.y,
                        command.x1, command.y1,
                        command.x2, command.y2
                    )
                    ctrlPoint.x = command.x1
                    ctrlPoint.y = command.y1
                    currPoint.x = command.x2
                    currPoint.y = command.y2
                }
                is RelativeQuadTo -> {
                    path.rQuadTo(
                        command.dx1, command.dy1,
                        command.dx2, command.dy2
                    )
                    // Quads also update ctrlPoint, which T and t reflect only when the previous
                    // command was a quad.
                    ctrlPoint.x = currPoint.x + command.dx1
                    ctrlPoint.y = currPoint.y + command.dy1
                    currPoint.x += command.dx2
                    currPoint.y += command.dy2
                }
                is QuadTo -> {
                    path.quadTo(
                        command.x1, command.y1, command.x2, command.y2
                    )
                    ctrlPoint.x = command.x1
                    ctrlPoint.y = command.y1
                    currPoint.x = command.x2
                    currPoint.y = command.y2
                }
                is RelativeReflectiveQuadTo -> {
                    if (prevCommand!!.isQuad) {
                        ctrlMoveTo.x = currPoint.x - ctrlPoint.x
                        ctrlMoveTo.y = currPoint.y - ctrlPoint.y
                    } else {
                        ctrlMoveTo.reset()
                    }
                    path.rQuadTo(
                        ctrlMoveTo.x, ctrlMoveTo.y,
                        command.dx, command.dy
                    )
                    // The reflected control, made absolute, becomes the new control point, so a
                    // chain of t commands keeps reflecting.
                    ctrlPoint.x = currPoint.x + ctrlMoveTo.x
                    ctrlPoint.y = currPoint.y + ctrlMoveTo.y
                    currPoint.x += command.dx
                    currPoint.y += command.dy
                }
                is ReflectiveQuadTo -> {
                    if (prevCommand!!.isQuad) {
                        ctrlMoveTo.x = 2 * currPoint.x - ctrlPoint.x
                        ctrlMoveTo.y = 2 * currPoint.y - ctrlPoint.y
                    } else {
                        ctrlMoveTo.x = currPoint.x
                        ctrlMoveTo.y = currPoint.y
                    }
                    path.quadTo(
                        ctrlMoveTo.x, ctrlMoveTo.y,
                        command.x, command.y
                    )
                    ctrlPoint.x = ctrlMoveTo.x
                    ctrlPoint.y = ctrlMoveTo.y
                    currPoint.x = command.x
                    currPoint.y = command.y
                }
                is RelativeArcTo -> {
                    // drawArc draws the arc as cubic segments appended straight to target's path,
                    // starting from the tracked current point. The end point then becomes both the
                    // current point and the control point.
                    val x1 = currPoint.x
                    val y1 = currPoint.y
                    val x2 = command.endDx + x1
                    val y2 = command.endDy + y1
                    drawArc(
                        target, x1.toDouble(), y1.toDouble(), x2.toDouble(), y2.toDouble(),
                        command.horizontalRadius.toDouble(), command.verticalRadius.toDouble(),
                        command.rotation.toDouble(), command.largeArc, command.positiveArc
                    )
                    currPoint.x = x2
                    currPoint.y = y2
                    ctrlPoint.x = x2
                    ctrlPoint.y = y2
                }
                is ArcTo -> {
                    val x1 = currPoint.x.toDouble()
                    val y1 = currPoint.y.toDouble()
                    val x2 = command.endX.toDouble()
                    val y2 = command.endY

                    drawArc(
                        target, x1, y1, x2, y2.toDouble(),
                        command.horizontalRadius.toDouble(), command.verticalRadius.toDouble(),
                        command.rotation.toDouble(), command.largeArc, command.positiveArc
                    )
                    currPoint.x = command.endX
                    currPoint.y = y2
                    ctrlPoint.x = currPoint.x
                    ctrlPoint.y = currPoint.y
                }
            }
            // prevCommand is updated after drawing, so the next reflective command sees the
            // command just before it.
            prevCommand = command
        }
    }
}
