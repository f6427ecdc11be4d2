/*
 * Gathers unrelated static helpers and one abstract base whose subclasses supply per-format ad
 * settings that createMediationResult combines with toFloorConfig. The companion covers font and
 * typeface selection, key-event dispatch for pre-28 devices, MRAID activity launch and teardown,
 * atomic request counting, packet and buffer copying, HTTP header parsing and small string and
 * collection checks. Most helpers are independent and keep no state. The exceptions are the
 * reflection caches read by dispatchKeyEventFallback, the per-view tag objects created on first
 * use, and the static slots on f_2 that openMraidActivity fills and closeCurrentMraid clears.
 */
package app.compat

import analytics.AnalyticsProvider
import analyticsmapping.AnalyticsMapper
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.core.view.allViews
import androidx.fragment.app.x0_2
import androidx.transition.u_2
import appopen.AppOpenProvider
import appopenmapping.AppOpenMapper
import banner.BannerProvider
import bannermapping.BannerMapper
import bannerposition.BannerPositionMapper
import chunks.Chunk
import chunks.PacketHelper
import collect.FieldWrapper
import com.google.common.collect.Multimap
import com.lorrafen.ads.AdNetwork
import com.lorrafen.unity.JavaMessageHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.i_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2
import io.reactivex.plugins.RxJavaPlugins
import io.ktor.http.charset
import config.AdConfig
import config.FloorSettings
import config.PriceTable
import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.core.InsufficientSpaceException
import events.Event
import events.EventChannel
import events.EventSink
import font.ContextFontLoader
import font.Font
import font.FontApi26
import font.FontResolver
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import font.PaintCache
import font.ResourceFont
import font.TypefaceApi28
import font.VariationSettings
import font.WeightAdjustmentInterceptor
import androidx.core.content.res.ResourcesCompat
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessage
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.ContentType
import io.ktor.http.takeFrom
import interstitial.InterstitialProvider
import interstitialmapping.InterstitialMapper
import io.ktor.utils.io.ByteReadChannel
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.ObjectOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lambdas.IndexedLambda
import mapping.ConfigMapping
import material.ThemeWrappers
import mediation.FloorConfig
import mediation.MediationResult
import mediation.PriceFloors
import mediators.MediatorSettings
import memory.MemoryStats
import mrec.MrecProvider
import mrecmapping.MrecMapper
import nativeads.NativeProvider
import nativemapping.NativeMapper
import orientation.OrientationCheck
import io.ktor.utils.io.core.Buffer as PacketBuilder
import packets.PacketData
import platform.SuppressionHelper
import pooling.TagHolder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import rewarded.RewardedProvider
import rewardedmapping.RewardedMapper
import runtime.UiComposer
import runtime.UiComposerImpl
import safety.SafetyProvider
import safetymapping.SafetyMapper
import settings.SettingsProvider
import state.InitState
import theme.ColorPalettes
import theme.ThemeContentRestart
import utils.Conversions
import androidx.core.view.KeyEventDispatcher
import viewcompat.KeyEventUtils
import viewcompat.KeyTracker

/**
 * Subclasses supply the raw settings through the abstract getters, and createMediationResult turns
 * them into one MediationResult.
 */
abstract class CompatUtils : u_2 {

    /**
     * Reads each setting through the overridable getters. mediatorEnabled is false when the map
     * has no entry for defaultMediator, so isMediatorEnabled only ever sees non-null settings.
     * isDisabled comes from getEnabledFlag, which the base returns as null, so subclasses that
     * don't override it get whatever Conversions.toBoolean yields for a true first argument and a
     * null value. hasTimeout is true only for a strictly positive converted timeout, so 0 or a
     * negative value means no timeout.
     */
    fun createMediationResult(
        config: AdConfig?,
        mediators: LinkedHashMap<AdNetwork, MediatorSettings>,
        defaultMediator: AdNetwork
    ): MediationResult {
        val timeoutMillis = Conversions.toMillis(getTimeoutMillis(config), TimeUnit.MILLISECONDS, 0L, 0L)
        val settings = mediators[defaultMediator]
        val mediatorEnabled = if (settings != null) isMediatorEnabled(config, settings) else false
        val isDisabled = !Conversions.toBoolean(true, getEnabledFlag(config))
        val hasTimeout = timeoutMillis > 0L
        val floorConfig = toFloorConfig(getFloorSettings(config))
        return MediationResult(timeoutMillis, defaultMediator, floorConfig, mediatorEnabled, isDisabled, hasTimeout)
    }

    /**
     * Returns the view's horizontal translation and ignores the group argument.
     */
    override fun b(view: View, group: ViewGroup): Float {
        return view.translationX
    }

    /**
     * Base returns null. Override to feed a per-config flag into the isDisabled computation of
     * createMediationResult.
     */
    open fun getEnabledFlag(config: AdConfig?): Int? {
        return null
    }

    /**
     * The result goes straight into toFloorConfig, so returning null yields a disabled floor
     * config with an empty list.
     */
    abstract fun getFloorSettings(config: AdConfig?): FloorSettings?

    abstract fun isMediatorEnabled(config: AdConfig?, settings: MediatorSettings): Boolean

    /**
     * A null return is passed on to Conversions.toMillis, and createMediationResult treats any
     * converted value of 0 or less as having no timeout.
     */
    abstract fun getTimeoutMillis(config: AdConfig?): Long?

    abstract fun matches(state: InitState): Boolean

    abstract fun isEnabled(): Boolean

    companion object {
        @JvmField
        var platformHelper: CompatHelper? = null

        @JvmField
        var initialized: Boolean = false

        /**
         * Set once the reflective onMenuKeyEvent lookup has run, so a failed lookup is not
         * retried. onMenuKeyEventMethod then stays null.
         */
        @JvmField
        var menuMethodChecked: Boolean = false

        @JvmField
        var onMenuKeyEventMethod: Method? = null

        /**
         * Same single-attempt pattern as menuMethodChecked, for the Dialog listener field that
         * dispatchKeyEventFallback reads.
         */
        @JvmField
        var onKeyListenerChecked: Boolean = false

        @JvmField
        var onKeyListenerField: Field? = null

        @JvmField
        var messageHandler: JavaMessageHandler? = null

        @JvmField
        var mainHandler: Handler? = null

        /**
         * Exact matches return at once. With ignoreCase, it compares the uppercase forms and then
         * the lowercase of those uppercase forms, so characters whose case mappings don't
         * round-trip can still match through the second test.
         */
        @JvmStatic
        fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = first.uppercaseChar()
            val upperSecond = second.uppercaseChar()
            return upperFirst == upperSecond || upperFirst.lowercaseChar() == upperSecond.lowercaseChar()
        }

        /**
         * Prefers the first argument. Throws NullPointerException only when both are null, so
         * callers can rely on a non-null result.
         */
        @JvmStatic
        fun firstNonNull(first: Any?, second: Any?): Any {
            if (first != null) {
                return first
            }
            if (second == null) {
                throw NullPointerException("Both parameters are null")
            }
            return second
        }

        @JvmStatic
        fun Context.getActivityManager(): ActivityManager {
            // Uses a hard cast, so a missing service fails here. getWindowManagerOrNull instead
            // uses a safe cast.
            return getSystemService("activity") as ActivityManager
        }

        @JvmStatic
        fun getAndroidTypefaceStyle(fontWeight: FontWeight, fontStyle: Int): Int {
            // Weight counts as bold when it is at or above FontWeight.BOLD_THRESHOLD. Style value
            // 1 is the one mapped to an italic flag here.
            val isBold = fontWeight.compareTo(FontWeight.BOLD_THRESHOLD) >= 0
            val isItalic = FontStyle.isSame(fontStyle, 1)
            return if (isItalic && isBold) {
                Typeface.BOLD_ITALIC
            } else if (isBold) {
                Typeface.BOLD
            } else if (isItalic) {
                Typeface.ITALIC
            } else {
                Typeface.NORMAL
            }
        }

        @JvmStatic
        fun Context.getScreenWidth(): Int {
            // Reads the default display's metrics into a fresh DisplayMetrics and returns the
            // width in pixels.
            val display = (getSystemService("window") as WindowManager).defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            return metrics.widthPixels
        }

        @JvmStatic
        fun getFieldWrapper(type: Class<*>, name: String): FieldWrapper {
            try {
                val field = type.getDeclaredField(name)
                return FieldWrapper(field)
            } catch (e: NoSuchFieldException) {
                throw AssertionError(e)
            }
        }

        @JvmStatic
        fun getTagHolder(view: View): TagHolder {
            var holder = view.getTag(2131362672) as TagHolder?
            if (holder == null) {
                holder = TagHolder()
                view.setTag(2131362672, holder)
            }
            return holder
        }

        @JvmStatic
        fun Context.getMemoryStats(): MemoryStats {
            // Fills a fresh MemoryInfo and copies its four values into an immutable MemoryStats
            // snapshot.
            val info = ActivityManager.MemoryInfo()
            getActivityManager().getMemoryInfo(info)
            return MemoryStats(info.availMem, info.totalMem, info.threshold, info.lowMemory)
        }

        @JvmStatic
        fun Context.getWindowManagerOrNull(): WindowManager? {
            // Safe cast: returns null instead of throwing when the service is missing or of
            // another type.
            return getSystemService("window") as? WindowManager
        }

        @JvmStatic
        fun HttpMessageBuilder.applyHeaders(block: HeadersBuilder.() -> Unit) {
            // Runs the block with the builder's headers as receiver, so header calls inside it
            // modify this builder directly.
            block.invoke(headers)
        }

        @JvmStatic
        fun isOrientationLocked(activity: Activity): Boolean {
            val activityInfo = try {
                activity.packageManager.getActivityInfo(ComponentName(activity, activity.javaClass), 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return true
            }
            return isOrientationValueLocked(activityInfo.screenOrientation, OrientationCheck(activity, 0))
        }

        @JvmStatic
        fun isOrientationValueLocked(value: Int, check: OrientationCheck): Boolean {
            return when (value) {
                11, 12, 14, 0, 1 -> true
                3 -> check.get() as Boolean
                5, 6, 7, 8, 9 -> true
                else -> false
            }
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun toFloorConfig(dto: FloorSettings?): FloorConfig {
            val enabled = Conversions.toBoolean(false, dto?.enabled)
            val fallbackEnabled = Conversions.toBoolean(true, dto?.fallbackEnabled)
            val floors = dto?.floors
            // Floors are only used when every value is at least 0.01
            val validFloors: List<Double> =
                if (floors != null && floors.isNotEmpty() && floors.all { it >= 0.01 }) {
                    floors.sortedWith(naturalOrder())
                } else {
                    emptyList()
                }
            return FloorConfig(enabled && validFloors.isNotEmpty(), fallbackEnabled, validFloors)
        }

        @JvmStatic
        fun toPriceFloors(dto: PriceTable?, forceDisabled: Boolean): PriceFloors {
            val enabled = !forceDisabled && Conversions.toBoolean(false, dto?.enabled)
            val prices = dto?.prices
            val table: TreeMap<Int, Double> = if (prices != null) {
                val entries = prices.mapNotNull { entry ->
                    val index = entry.key?.toIntOrNull()
                    val price = if (index != null) entry.value else null
                    if (index != null && price != null) index to price else null
                }
                TreeMap(entries.toMap())
            } else {
                TreeMap()
            }
            return PriceFloors(enabled, table)
        }

        @JvmStatic
        fun sendEvent(sink: EventSink, event: Event) {
            (sink as EventChannel).send(event, null)
        }

        @JvmStatic
        fun plusContext(base: CoroutineContext, context: CoroutineContext): CoroutineContext {
            // Adding an empty context would change nothing, so the base is returned as is.
            // Otherwise the result combines both, with elements of context replacing base elements
            // that have the same key.
            return if (context !== EmptyCoroutineContext) base + context else base
        }

        // Subtracts produced items from the outstanding request count.
        @JvmStatic
        fun produced(requested: AtomicLong, count: Long) {
            var current: Long
            var update: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
                update = current - count
                if (update < 0L) {
                    RxJavaPlugins.onError(IllegalStateException("More produced than requested: $update"))
                    update = 0L
                }
            } while (!requested.compareAndSet(current, update))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readStreamToString(stream: InputStream): String {
            // Decodes the whole stream as UTF-8 and closes the reader, and with it the stream,
            // even if reading fails.
            return InputStreamReader(stream, Charsets.UTF_8).buffered().use { it.readText() }
        }

        @JvmStatic
        fun readBytes(packet: PacketData): ByteArray {
            val remaining = packet.headEnd - packet.headPosition + packet.tailRemaining
            if (remaining > 2147483647L) {
                throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
            }
            var size = remaining.toInt()
            if (size == 0) {
                return PacketHelper.EMPTY_BYTES
            }
            val bytes = ByteArray(size)
            // Walks the chunk chain, taking from each chunk at most its unread bytes and never
            // more than what is still needed. The current head is completed before rethrowing on
            // failure, and completed once the last needed byte is taken. If the chain ends early,
            // size stays positive and the check after the loop throws EOFException.
            val first: Chunk? = PacketHelper.prepareReadFirstHead(packet, 1)
            if (first != null) {
                var chunk: Chunk = first
                var offset = 0
                while (true) {
                    val count: Int
                    try {
                        count = minOf(size, chunk.writePosition - chunk.readPosition)
                        v0_2.B(chunk, bytes, offset, count)
                    } catch (e: Throwable) {
                        PacketHelper.completeReadHead(packet, chunk)
                        throw e
                    }
                    size -= count
                    offset += count
                    if (size > 0) {
                        chunk = PacketHelper.prepareReadNextHead(packet, chunk) ?: break
                    } else {
                        PacketHelper.completeReadHead(packet, chunk)
                        break
                    }
                }
            }
            if (size > 0) {
                throw EOFException("Premature end of stream: expected $size bytes")
            }
            return bytes
        }

        @JvmStatic
        suspend fun readRemaining(channel: ByteReadChannel): Any? {
            // Requests up to Long.MAX_VALUE from the channel, which must be an m_2 or the cast
            // throws.
            return channel.readRemaining(Long.MAX_VALUE)
        }

        @JvmStatic
        fun report(message: String) {
            // Writes straight to System.err with an "SLF4J: " prefix, without going through any
            // logger.
            System.err.println("SLF4J: $message")
        }

        @JvmStatic
        fun reportWithException(message: String, error: Throwable) {
            val err = System.err
            // Prints the message, then a marker line, then the stack trace.
            // Throwable.printStackTrace() also writes to System.err, so all three end up on the
            // same stream.
            err.println(message)
            err.println("Reported exception:")
            error.printStackTrace()
        }

        @JvmStatic
        fun themedContent(content: Function2<*, *, *>, composer: UiComposer, changed: Int) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(1119105912)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(content)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                ThemeWrappers.wrap(
                    ColorPalettes.create(0L, 0L, 0L, 4095),
                    null,
                    null,
                    content,
                    composerImpl,
                    (dirty shl 9) and 0x1c00,
                    6
                )
            }
            // endRestartGroup returns null when nothing needs restarting. Otherwise the stored
            // block re-runs this function later with the same content and the original changed
            // value.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ThemeContentRestart(content, changed, 2)
            }
        }

        @JvmStatic
        fun fillNulls(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            var index = fromIndex
            while (index < toIndex) {
                array[index] = null
                index++
            }
        }

        /** Deletes the file, or the directory with all that it holds, off the main thread. */
        @JvmStatic
        suspend fun readFileAsync(file: File): Boolean {
            return withContext(Dispatchers.IO) { file.deleteRecursively() }
        }

        @JvmStatic
        suspend fun readTextResult(file: File): Result<String> {
            return withContext(Dispatchers.IO) {
                runCatching { file.readText() }
            }
        }

        @JvmStatic
        fun setFontVariationSettings(
            typeface: Typeface?,
            variationSettings: VariationSettings,
            context: Context
        ): Typeface? {
            if (Build.VERSION.SDK_INT < 26) {
                return typeface
            }
            if (typeface == null) {
                return null
            }
            val settings = variationSettings.settings
            if (settings.isEmpty()) {
                return typeface
            }
            val cache = PaintCache.THREAD_LOCAL_PAINT
            var paint = cache.get() as Paint?
            if (paint == null) {
                paint = Paint()
                cache.set(paint)
            }
            paint.typeface = typeface
            val density = e_2.H(context)
            paint.setFontVariationSettings(settings.joinToString(transform = IndexedLambda(density, 22)))
            return paint.typeface
        }

        @JvmStatic
        fun resourceFont(resId: Int): ResourceFont {
            // Builds a ResourceFont with the default weight and empty variation settings, passing
            // 0 for both style and the last argument.
            return ResourceFont(resId, FontWeight.DEFAULT, 0, VariationSettings(), 0)
        }

        @JvmStatic
        fun Throwable.stackTraceText(): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }

        @JvmStatic
        fun closeCurrentMraid(controller: i_2): Boolean {
            val current = f_2.a.get() as i_2?
            if (current != null && current != controller) {
                return false
            }
            f_2.a = WeakReference<i_2>(null)
            val webView = if (current != null) current.b.m.g as WebView? else null
            val parent = webView?.parent
            val group = parent as? ViewGroup
            if (group != null) {
                group.removeView(current!!.b.m.g as WebView)
            }
            f_2.c = null
            val activity = f_2.b.get() as Activity?
            if (activity != null) {
                activity.finish()
            }
            f_2.b = WeakReference<Activity>(null)
            return true
        }

        @JvmStatic
        fun synthesizeTypeface(
            fontSynthesis: Int,
            typeface: Any,
            font: Font,
            requestedWeight: FontWeight,
            requestedStyle: Int
        ): Any {
            if (typeface !is Typeface) {
                return typeface
            }
            var synthesizeWeight = false
            if (FontSynthesis.isSame(fontSynthesis, 1) || FontSynthesis.isSame(fontSynthesis, 2)) {
                val fontWeight = (font as ResourceFont).weight
                if (fontWeight != requestedWeight) {
                    synthesizeWeight = requestedWeight.compareTo(FontWeight.BOLD_THRESHOLD) >= 0 &&
                        fontWeight.compareTo(FontWeight.BOLD_THRESHOLD) < 0
                }
            }
            val synthesizeStyle =
                (FontSynthesis.isSame(fontSynthesis, 1) || FontSynthesis.isSame(fontSynthesis, 3)) &&
                    !FontStyle.isSame(requestedStyle, (font as ResourceFont).style)
            if (!synthesizeStyle && !synthesizeWeight) {
                return typeface
            }
            val result: Typeface
            // Before API 28 only the four Typeface style flags exist, so a synthesized weight can
            // only become plain BOLD. From 28 on, the exact requested weight value is used, and
            // unsynthesized traits keep the font's own weight or style.
            if (Build.VERSION.SDK_INT < 28) {
                val italic = synthesizeStyle && FontStyle.isSame(requestedStyle, 1)
                val style = if (italic && synthesizeWeight) {
                    Typeface.BOLD_ITALIC
                } else if (synthesizeWeight) {
                    Typeface.BOLD
                } else if (italic) {
                    Typeface.ITALIC
                } else {
                    Typeface.NORMAL
                }
                result = Typeface.create(typeface, style)
            } else {
                val weight = if (synthesizeWeight) requestedWeight.value else (font as ResourceFont).weight.value
                val italic = if (synthesizeStyle) {
                    FontStyle.isSame(requestedStyle, 1)
                } else {
                    FontStyle.isSame((font as ResourceFont).style, 1)
                }
                result = TypefaceApi28.INSTANCE.create(typeface, weight, italic)
            }
            return result
        }

        @JvmStatic
        fun openMraidActivity(controller: i_2, context: Context, options: g_2, callback: a_2?): Boolean {
            if (!closeCurrentMraid(controller)) {
                return false
            }
            MraidActivity.c_4 = callback
            f_2.c = options.b
            f_2.a = WeakReference(controller)
            val intent = Intent(context, MraidActivity::class.java)
            intent.putExtra("CLOSE_DELAY_SECONDS", options.a)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        }

        @JvmStatic
        fun loadFont(context: Context, font: ResourceFont): Typeface {
            return if (Build.VERSION.SDK_INT >= 26) {
                FontApi26.INSTANCE.load(context, font)
            } else {
                ResourcesCompat.getFont(context, font.resId)!!
            }
        }

        @JvmStatic
        fun titlecase(c: Char): String {
            val upper = c.toString().uppercase(Locale.ROOT)
            if (upper.length > 1) {
                if (c != '\u0149') {
                    return upper[0] + upper.substring(1).lowercase(Locale.ROOT)
                }
                return upper
            }
            return Character.toTitleCase(c).toString()
        }

        @JvmStatic
        fun dpToPx(dp: Int): Int {
            return TypedValue.applyDimension(1, dp.toFloat(), Resources.getSystem().displayMetrics).roundToInt()
        }

        @JvmStatic
        fun add(requested: AtomicLong, count: Long) {
            var current: Long
            do {
                current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
            } while (!requested.compareAndSet(current, addCap(current, count)))
        }

        @JvmStatic
        fun setUrl(builder: HttpRequestBuilder, urlString: String) {
            builder.url.takeFrom(urlString)
        }

        // Adds two counts, capping at Long.MAX_VALUE on overflow.
        @JvmStatic
        fun addCap(first: Long, second: Long): Long {
            // Overflow wraps to a negative number, which becomes Long.MAX_VALUE. For example,
            // Long.MAX_VALUE - 1 plus 5 gives Long.MAX_VALUE. This relies on both inputs being
            // non-negative.
            val sum = first + second
            return if (sum < 0L) Long.MAX_VALUE else sum
        }

        @JvmStatic
        fun PacketBuilder.writeBuffer(source: ByteBuffer) {
            // Fails before any copy if the builder lacks room. For example, 10 remaining bytes
            // with writePosition 90 and limit 96 leaves 6 available, so it throws. Both copy paths
            // consume the whole source, and commitWritten then advances the builder by the
            // original length.
            val length = source.remaining()
            val writePosition = this.writePosition
            val available = this.limit - writePosition
            if (available < length) {
                throw InsufficientSpaceException(
                    "Not enough free space to write buffer content of $length bytes, available $available bytes."
                )
            }
            val memory = this.memory
            // Only writable heap buffers expose array(), since read-only buffers throw on it.
            // Those go through the put path instead. On the array path the copy doesn't move the
            // source, so its position is set to limit by hand.
            if (source.hasArray() && !source.isReadOnly) {
                val array = source.array()
                val offset = source.position() + source.arrayOffset()
                val size = source.remaining()
                val slice = ByteBuffer.wrap(array, offset, size).slice().order(ByteOrder.BIG_ENDIAN)
                Memory(slice).copyTo(memory, 0, size, writePosition)
                (source as Buffer).position(source.limit())
            } else {
                v0_2.G(memory, writePosition, source.remaining()).put(source)
            }
            commitWritten(length)
        }

        @JvmStatic
        fun Throwable.addSuppressedCompat(exception: Throwable) {
            // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so
            // that case is skipped.
            if (this !== exception) {
                SuppressionHelper.instance.addSuppressed(this, exception)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeMultimap(multimap: Multimap<*, *>, stream: ObjectOutputStream) {
            stream.writeInt(multimap.asMap().size)
            for (entry in multimap.asMap().entries) {
                stream.writeObject(entry.key)
                stream.writeInt((entry.value as Collection<*>).size)
                for (value in entry.value as Collection<*>) {
                    stream.writeObject(value)
                }
            }
        }

        @JvmStatic
        fun appendPlaceholders(builder: StringBuilder, count: Int) {
            for (index in 0 until count) {
                builder.append("?")
                if (index < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun directorySize(file: File?): Long {
            var size = 0L
            if (file != null && file.exists()) {
                if (file.isDirectory) {
                    val files = file.listFiles()
                    if (files != null) {
                        for (child in files) {
                            size += directorySize(child)
                        }
                    }
                } else if (file.isFile) {
                    size = file.length()
                }
            }
            return size
        }

        @JvmStatic
        fun View.releasePoolingContainers() {
            for (child in allViews) {
                val listeners = getTagHolder(child).listeners
                for (index in listeners.lastIndex downTo 0) {
                    listeners[index].onRelease()
                }
            }
        }

        @JvmStatic
        fun HttpMessage.charset(): Charset? {
            val value = headers.get("Content-Type")
            val type = if (value != null) ContentType.parse(value) else null
            return if (type != null) type.charset() else null
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Both bounds are inclusive, so radix 2 and 36 pass and 1 or 37 throws.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun iteratorContains(iterator: Iterator<*>, element: Any?): Boolean {
            if (element == null) {
                while (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        return true
                    }
                }
            } else {
                while (iterator.hasNext()) {
                    if (element == iterator.next()) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun HttpResponse.contentLength(): Long? {
            val value = headers.get("Content-Length")
            // A present but non-numeric header makes toLong throw NumberFormatException instead of
            // returning null.
            return if (value != null) value.toLong() else null
        }

        @JvmStatic
        fun HttpMessageBuilder.contentType(): ContentType? {
            val value = headers.get("Content-Type")
            return if (value != null) ContentType.parse(value) else null
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size is allowed, as for an exclusive end bound.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun createFontResolver(context: Context): FontResolver {
            val loader = ContextFontLoader(context)
            // Reads the configuration's font weight adjustment on API 31 and later, else 0. It is
            // read once, so a later configuration change is not reflected in this resolver.
            val adjustment =
                if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0
            val interceptor = WeightAdjustmentInterceptor(adjustment)
            return FontResolver(loader, interceptor)
        }

        @JvmStatic
        fun createConfigMapping(
            settings: SettingsProvider,
            banner: BannerProvider,
            interstitial: InterstitialProvider,
            rewarded: RewardedProvider,
            nativeAds: NativeProvider,
            mrec: MrecProvider,
            appOpen: AppOpenProvider,
            safety: SafetyProvider,
            analytics: AnalyticsProvider
        ): ConfigMapping {
            // Banner is wrapped twice, once for ad settings and once for position. Several mappers
            // also get an extra 0 argument.
            return ConfigMapping(
                settings,
                BannerMapper(banner),
                BannerPositionMapper(banner),
                InterstitialMapper(interstitial, 0),
                RewardedMapper(rewarded, 0),
                NativeMapper(nativeAds, 0),
                MrecMapper(mrec),
                AppOpenMapper(appOpen),
                SafetyMapper(safety, 0),
                AnalyticsMapper(analytics, 0)
            )
        }

        // Unhandled key event handling for devices below API 28.
        @JvmStatic
        fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            // On API 28 and later this path does nothing and returns false.
            if (Build.VERSION.SDK_INT >= 28) {
                return false
            }
            // The tracker lives on the view's tag and is created on first use.
            var tracker = view.getTag(2131362923) as KeyTracker?
            if (tracker == null) {
                tracker = KeyTracker()
                tracker.listenerViews = null
                tracker.capturedKeys = null
                tracker.lastKeyEvent = null
                view.setTag(2131362923, tracker)
            }
            // Seeing the same event object again returns false, so one event is not handled twice.
            // It is held weakly so the event can still be collected.
            val lastKeyEvent = tracker.lastKeyEvent
            if (lastKeyEvent != null && lastKeyEvent.get() === event) {
                return false
            }
            tracker.lastKeyEvent = WeakReference(event)
            if (tracker.capturedKeys == null) {
                tracker.capturedKeys = SparseArray()
            }
            val capturedKeys = tracker.capturedKeys
            var reference: WeakReference<*>? = null
            // For action 1 the captured entry is taken and removed. For other actions it is only
            // looked up, so it stays for the matching action 1.
            if (event.action == 1) {
                val index = capturedKeys.indexOfKey(event.keyCode)
                if (index >= 0) {
                    reference = capturedKeys.valueAt(index) as WeakReference<*>
                    capturedKeys.removeAt(index)
                }
            }
            if (reference == null) {
                reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
            }
            // Returns false when no view captured this key code. Once a captured view is found,
            // the method returns true even if that view is gone or detached.
            if (reference == null) {
                return false
            }
            val target = reference.get() as View?
            if (target != null && target.isAttachedToWindow) {
                val listeners = target.getTag(2131362924) as ArrayList<*>?
                if (listeners != null) {
                    val lastIndex = listeners.size - 1
                    if (lastIndex >= 0) {
                        x0_2.y(listeners[lastIndex])
                        throw NullPointerException()
                    }
                }
            }
            return true
        }

        // Key event dispatch for activities and dialogs below API 28.
        @JvmStatic
        fun dispatchKeyEventFallback(
            host: KeyEventDispatcher.Component?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            // A null host means nothing can handle the event. From API 28 on, it goes straight to
            // the host's normal dispatch.
            if (host == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return host.superDispatchKeyEvent(event)
            }
            if (callback is Activity) {
                // Activity path: an action bar menu hook is tried only when window feature 8 is
                // present, the key code is 82 and an action bar exists. The hook is looked up by
                // reflection at most once, and access or invocation errors are swallowed so
                // dispatch goes on. After that come the window, then
                // KeyEventUtils.dispatchBeforeHierarchy on the decor view, then event.dispatch
                // with the activity as receiver.
                callback.onUserInteraction()
                val window = callback.window
                if (window.hasFeature(8)) {
                    val actionBar = callback.actionBar
                    if (event.keyCode == 82 && actionBar != null) {
                        if (!menuMethodChecked) {
                            try {
                                onMenuKeyEventMethod =
                                    actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (e: NoSuchMethodException) {
                            }
                            menuMethodChecked = true
                        }
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                val result = method.invoke(actionBar, event)
                                if (result != null && result as Boolean) {
                                    return true
                                }
                            } catch (e: IllegalAccessException) {
                            } catch (e: InvocationTargetException) {
                            }
                        }
                    }
                }
                if (window.superDispatchKeyEvent(event)) {
                    return true
                }
                val decorView = window.decorView
                if (KeyEventUtils.dispatchBeforeHierarchy(decorView, event)) {
                    return true
                }
                return event.dispatch(callback, decorView?.keyDispatcherState, callback)
            }
            if (callback is Dialog) {
                // Dialog path: the dialog's private key listener field is opened by reflection
                // only once. The listener, if any, gets the first chance, then the window, the
                // decor view and event.dispatch as for activities. callback.window is assumed
                // non-null and the !! throws otherwise.
                if (!onKeyListenerChecked) {
                    try {
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        onKeyListenerField = field
                        field.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                    }
                    onKeyListenerChecked = true
                }
                val field = onKeyListenerField
                val listener: DialogInterface.OnKeyListener? = if (field != null) {
                    try {
                        field.get(callback) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                if (listener != null && listener.onKey(callback, event.keyCode, event)) {
                    return true
                }
                val window = callback.window!!
                if (window.superDispatchKeyEvent(event)) {
                    return true
                }
                val decorView = window.decorView
                if (KeyEventUtils.dispatchBeforeHierarchy(decorView, event)) {
                    return true
                }
                return event.dispatch(callback, decorView?.keyDispatcherState, callback)
            }
            // Any other callback falls back to dispatchBeforeHierarchy on the given view when
            // there is one, and otherwise to the host's normal dispatch.
            return view != null && KeyEventUtils.dispatchBeforeHierarchy(view, event) ||
                host.superDispatchKeyEvent(event)
        }
    }
}
