/*
 * Helpers for an ad rendering layer: preparing native ad assets and turning them into template
 * components, rendering VAST companion resources as native images or web views, several Compose UI
 * pieces, error-type remapping, proto conversion, device checks, and byte and stream utilities.
 * Native assets flow from prepareAssets, which splits required from optional assets and sends each
 * through prepareAsset to prepareImageAsset or prepareVideoAsset, into keyed maps inside an F_2
 * that the F_2 template extensions later read. prepareVastResource shares web views with the
 * renderer through the m0_2.a registry, keyed by each view's hash code. The composable functions
 * here all open a restart group, build change bits from changed and defaults, and register a
 * restart lambda when they close. toByteArray depends on combineBuffers to join the chunks it
 * reads.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ads.helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.flow.Flow
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Debug
import android.util.Log
import androidx.compose.ui.platform.ViewConfiguration
import androidx.fragment.app.x0_2
import com.moloco.sdk.PointMessage
import com.moloco.sdk.PointMessageBuilder
import com.moloco.sdk.F0_2
import com.moloco.sdk.G0_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.db.MolocoDb
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.A0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.L_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2 as h0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.A_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.B
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.C_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.F_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.z_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.M0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.N0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.O0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.G_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.H_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.I_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.J_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.z0_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Scanner
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.PaddingValues
import v.Y_2
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope

@JvmField
val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Yields null when b has no A_2 under 0; otherwise wraps that asset's d together with its optional
 * click action.
 */
fun F_2.toHeaderAssetTemplate(
    onAssetIdClick: Function1<Any?, Unit>
): com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageComponent? {
    return (b[0] as A_2?)?.let {
        com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageComponent(
            it.d,
            it.createClickAction(onAssetIdClick)
        )
    }
}

fun F_2.toFloatAssetTemplate(
    onAssetIdClick: Function1<Any?, Unit>
): com.moloco.sdk.internal.publisher.nativead.ui.templates.RatingComponent? {
    return (a[7] as z_2?)?.let {
        // A rating that does not parse as a float becomes 0f, so "4.5" gives 4.5f and "n/a" gives
        // 0f; the result is never null.
        val rating = it.d.toFloatOrNull() ?: 0f
        com.moloco.sdk.internal.publisher.nativead.ui.templates.RatingComponent(
            rating,
            it.createClickAction(onAssetIdClick)
        )
    }
}

fun F_2.toTextAssetTemplate(
    onAssetIdClick: Function1<Any?, Unit>
): com.moloco.sdk.internal.publisher.nativead.ui.templates.TextComponent? {
    // Reads the z_2 under 5 in a; a missing entry yields null rather than an empty text component.
    return (a[5] as z_2?)?.let {
        val clickAction = it.createClickAction(onAssetIdClick)
        com.moloco.sdk.internal.publisher.nativead.ui.templates.TextComponent(
            it.d,
            clickAction
        )
    }
}

fun F_2.toImageAssetTemplate(
    onAssetIdClick: Function1<Any?, Unit>
): com.moloco.sdk.internal.publisher.nativead.ui.templates.TextComponent? {
    // Builds a TextComponent from the B entry under 4 in c, carrying that entry's d and its click
    // action; null when there is no such entry.
    return (c[4] as B?)?.let {
        val clickAction = it.createClickAction(onAssetIdClick)
        com.moloco.sdk.internal.publisher.nativead.ui.templates.TextComponent(
            it.d,
            clickAction
        )
    }
}

fun F_2.toButtonAssetTemplate(
    onAssetIdClick: Function1<Any?, Unit>
): com.moloco.sdk.internal.publisher.nativead.ui.templates.ButtonComponent? {
    return (a[8] as z_2?)?.let {
        // Unlike the other templates, the button does not go through createClickAction, so it
        // always gets a non-null s.n_2 even when the asset has no link.
        val clickAction = s.n_2(23, onAssetIdClick, it)
        com.moloco.sdk.internal.publisher.nativead.ui.templates.ButtonComponent(
            it.d,
            clickAction
        )
    }
}

// Only assets that carry a link get a click action.
fun com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.D_2.createClickAction(
    onAssetIdClick: Function1<Any?, Unit>
): s.n_2? {
    return if (c != null) s.n_2(22, onAssetIdClick, this) else null
}

/**
 * Packs the three checks into bits: 0x1 emulator, 0x2 rooted, 0x4 debugger attached or awaited.
 * For example, an emulator with a debugger attached gives 0x1 or 0x4 = 5, and a plain device gives
 * 0.
 */
fun getDebugFlags(): Int {
    var flags = 0
    if (isEmulator()) flags = flags or 0x1
    if (isRooted()) flags = flags or 0x2
    if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) flags = flags or 0x4
    return flags
}

/**
 * Returns normally only for an empty list; for any non-empty list it passes the first element to
 * x0_2.y and then throws NullPointerException, so the remaining elements are never looked at.
 */
fun requireSingleElement(list: List<*>) {
    val iterator = list.iterator()
    if (iterator.hasNext()) {
        x0_2.y(iterator.next())
        throw NullPointerException()
    }
}

fun Context.getResourceIdentifier(name: String, defType: String): Int {
    val res: Resources = resources
    val icon: Int = applicationContext.applicationInfo.icon
    // The package is taken from the app icon's resource. A framework icon (package "android"), a
    // missing icon (id 0 or less) or a NotFoundException all fall back to the app's own
    // packageName.
    val resourcePackageName: String = if (icon > 0) {
        try {
            val resolvedName: String = resources.getResourcePackageName(icon)
            if ("android" == resolvedName) packageName else resolvedName
        } catch (nnfe: Resources.NotFoundException) {
            packageName
        }
    } else {
        packageName
    }
    // getIdentifier returns 0 when no resource matches, so callers must treat 0 as "not found".
    return res.getIdentifier(name, defType, resourcePackageName)
}

fun ByteArray.toHexString(): String {
    val hexChars = CharArray(this.size * 2)
    for (i in this.indices) {
        // Masking with 0xFF turns a signed byte into 0..255 before it is split into nibbles: byte
        // -81 becomes 175, and 175 ushr 4 = 10 gives 'a' while 175 and 0x0f = 15 gives 'f', so the
        // pair is "af".
        val v = this[i].toInt() and 0xFF
        hexChars[i * 2] = HEX_DIGITS[v ushr 4]
        hexChars[i * 2 + 1] = HEX_DIGITS[v and 0x0f]
    }
    return String(hexChars)
}

fun isEmulator(): Boolean {
    // Matches emulator builds by the substring "sdk" in the product name or the hardware names
    // goldfish and ranchu; any other device reports false.
    return (Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu"))
}

fun isRooted(): Boolean {
    val emulator = isEmulator()
    val buildTags = Build.TAGS
    // test-keys and the su binary count only on non-emulators, since emulator images often carry
    // both, but the Superuser.apk check applies on every device.
    return (!emulator && buildTags != null && buildTags.contains("test-keys")) || File("/system/app/Superuser.apk").exists() || File("/system/xbin/su").let { !emulator && it.exists() }
}

fun sha1Hex(key: String): String {
    // Kotlin's toByteArray encodes as UTF-8, so the digest is stable across device locales; SHA-1
    // gives 20 bytes, which become 40 hex characters.
    val bytes = key.toByteArray()
    val digest: MessageDigest = try {
        MessageDigest.getInstance("SHA-1")
    } catch (nsae: NoSuchAlgorithmException) {
        Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", nsae)
        // When SHA-1 is unavailable, callers get an empty string instead of an exception and must
        // be ready for it.
        return ""
    }
    digest.update(bytes)
    return digest.digest().toHexString()
}

fun streamToString(stream: FileInputStream): String {
    // The \A delimiter matches only at the start of input, so a single next() returns the whole
    // stream; an empty stream returns "". The stream is left open for the caller to close.
    val scanner = Scanner(stream).useDelimiter("\\A")
    return if (scanner.hasNext()) scanner.next() else ""
}

// Reads the whole stream into growing buffers, up to the largest possible array size (2147483639).
@Throws(IOException::class)
fun toByteArray(input: java.io.InputStream): ByteArray {
    val buffers = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so this works out to min(8192, max(128, 0)) = 128 and the first chunk
    // holds 128 bytes.
    var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
    var totalLength = 0
    // Each pass allocates one chunk and fills it completely before growing; a short read keeps
    // looping on the same chunk until it is full or the input ends.
    while (totalLength < 2147483639) {
        val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
        val buffer = ByteArray(chunkSize)
        buffers.add(buffer)
        var offset = 0
        while (offset < chunkSize) {
            val read = input.read(buffer, offset, chunkSize - offset)
            if (read == -1) {
                // End of input can come mid-chunk; totalLength counts only the bytes actually
                // read, so combineBuffers trims the partly filled last chunk.
                return combineBuffers(buffers, totalLength)
            }
            offset += read
            totalLength += read
        }
        // Chunks grow fourfold below 4096 and double after that: 128, 512, 2048, 8192, 16384 and
        // so on, which keeps the number of chunks small for large inputs.
        val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        bufferSize = when {
            // The long product is clamped into Int range, and chunkSize above still caps each
            // allocation at the bytes that remain below the limit.
            nextSize > 2147483647L -> Int.MAX_VALUE
            nextSize < -2147483648L -> Int.MIN_VALUE
            else -> nextSize.toInt()
        }
    }
    // After the limit is reached, a single probe byte tells an input of exactly that size apart
    // from one that is larger; a larger input fails instead of being cut short without notice.
    if (input.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return combineBuffers(buffers, 2147483639)
}

fun countdownButtonContent(
    alignment: Alignment,
    padding: PaddingValues,
    backgroundColor: Long,
    progressColor: Long,
    textColor: Long,
    enabled: Boolean,
    afterCountdownButtonPart: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.o_2,
    buttonTracker: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2?,
    onClick: Function0<Unit>?,
    composer: Composer?,
    changed: Int
): ComposableLambda {
    val composerImpl = composer as Composer
    composerImpl.startReplaceableGroup(-2134430576)
    // Wraps every parameter in one h_2 and returns it as a composable lambda inside a replaceable
    // group, so the button is drawn later by whoever invokes the lambda; changed is passed along
    // untouched.
    val content = composableLambda(
        composerImpl, 286570322, true,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h_2(
            alignment, padding, buttonTracker, changed,
            afterCountdownButtonPart, enabled, onClick, backgroundColor, progressColor, textColor
        )
    )
    composerImpl.endReplaceableGroup()
    return content
}

fun com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2.toTopLeftProto(): PointMessage {
    val builder: PointMessageBuilder = PointMessage.newBuilder()
    // Copies the point's a and b into the builder's fields of the same names.
    builder.a(a)
    builder.b(b)
    return builder.build() as PointMessage
}

fun com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2.toSizeProto(): G0_2 {
    val builder: F0_2 = G0_2.d()
    // The fields cross over: the source's a goes into the builder's b and its b into the builder's
    // a, so swapping these calls would swap the two size dimensions in the proto.
    builder.b(a)
    builder.a(b)
    return builder.build() as G0_2
}

fun createPublisherAd(
    context: CoroutineScope?,
    ortbAdId: Long,
    adUnitId: String,
    priceListener: Function1<Any?, Unit>?,
    adFormatType: AdFormatType
): com.moloco.sdk.internal.publisher.g_2 {
    // Every call reads the shared database and bid parser holders again; only the ad cap is new,
    // created for this adUnitId over the database's q() DAO.
    val adCapScope = com.moloco.sdk.internal.adcap.e_2.a
    val adCapDao = (com.moloco.sdk.internal.db.f_2.a.value as MolocoDb).q()
    val adCap = com.moloco.sdk.internal.adcap.d_2(adUnitId, adCapDao)
    val parseBid = com.moloco.sdk.internal.ortb.e_2.a.value as com.moloco.sdk.internal.ortb.a_2
    // The event trackers list holds exactly one fresh v_2 per created ad.
    val omSDKEventTrackers = listOf(com.moloco.sdk.internal.publisher.v_2())
    return com.moloco.sdk.internal.publisher.g_2(
        context,
        ortbAdId,
        adUnitId,
        adCap,
        priceListener,
        parseBid,
        omSDKEventTrackers,
        adFormatType
    )
}

fun com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2.toBannerError(): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2 {
    // The ordinal goes through the e_2 switch-map table, so the branch numbers below are table
    // positions, not raw enum ordinals.
    val ordinalIndex = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.e_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$d_2`[ordinal]
    // Positions 1–4 and 5–8 fold onto the same four banner errors and 9–13 pass through unchanged;
    // for example, position 6 becomes MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR. A
    // position that is not listed throws NoWhenBranchMatchedException.
    return when (ordinalIndex) {
        1, 5 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
        2, 6 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
        3, 7 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
        4, 8 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
        9, 10, 11, 12, 13 -> this
        else -> throw NoWhenBranchMatchedException()
    }
}

suspend fun prepareAsset(
    asset: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.n_2,
    vastAdLoader: Lazy<*>
): Any {
    // j_2 and l_2 assets succeed at once by wrapping them in z_2 or B. k_2 goes through the media
    // cache and m_2 through the VAST loader. The Lazy loader's value is read only in the m_2
    // branch, so it is only forced when a video asset shows up.
    return when (asset) {
        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.j_2 -> A0_2(z_2(asset))
        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.k_2 ->
            prepareImageAsset(asset, com.moloco.sdk.service_locator.v_2.a())
        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.l_2 -> A0_2(B(asset))
        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.m_2 ->
            prepareVideoAsset(asset, vastAdLoader.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k_2)
        else -> throw NoWhenBranchMatchedException()
    }
}

suspend fun prepareVastResource(
    resource: J_2,
    context: Context,
    customUserEventBuilderService: com.moloco.sdk.internal.services.events.CustomUserEventService,
    externalLinkHandler: h0_2,
    width: Int,
    height: Int,
    onClick: Function0<Unit>,
    onError: Function1<Any?, Unit>
): Any? {
    // Only an I_2 whose static resource type is Image takes the native image path, sized to the
    // given width and height.
    val imageState = if (resource is I_2 && resource.a.b == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.o_2.Image) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2(resource.a.a, width, height)
    } else {
        null
    }
    // Images are drawn natively, without a web view.
    if (imageState != null) {
        return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2(imageState, null)
    }
    val htmlRef = Ref.ObjectRef<Any?>()
    // The block run on the main dispatcher receives htmlRef; its element, read afterwards as a
    // String, picks the path: null leads to a static web view, anything else to an MRAID view
    // built from that HTML.
    Cf.f_2.X(Dispatchers.Main, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.u_2(htmlRef, resource, null))
    val webViewRef = Ref.ObjectRef<Any?>()
    val bannerRef = Ref.ObjectRef<Any?>()
    val scopeRef = Ref.ObjectRef<Any?>()
    var webView: L_2?
    val mraidHtml = htmlRef.element as String?
    if (mraidHtml == null) {
        // The static web view is built on the application context, so it does not hold on to the
        // Activity.
        val applicationContext = context.applicationContext
        val staticWebView = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.i_2(
            applicationContext, customUserEventBuilderService, externalLinkHandler
        )
        webView = staticWebView
        bannerRef.element = staticWebView
        val mainDispatcher = Dispatchers.Main
        // A dedicated main-thread scope is created for this view and kept in scopeRef, which is
        // handed to the release callback below.
        val scope = Cf.f_2.c(Dispatchers.Main)
        scopeRef.element = scope
        val clickthroughEvent: Flow<Any?> = staticWebView.clickthroughEvent
        // Clickthrough events from the static view are fed to onClick inside that scope.
        sg.b_2.j0(
            sg.b_2.o0(
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v_2(onClick, null),
                clickthroughEvent
            ),
            scope
        )
        // x_2 runs in the same scope with the view and onError.
        Cf.f_2.G(
            scope, null, 0,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.x_2(staticWebView, onError, null), 3
        )
        // I_2 resources are wrapped by type as an img tag or a script tag, G_2 content is used as
        // given, and H_2 becomes an iframe of the requested size; for example, 320 by 50 yields
        // width="320" height="50".
        val html: String = when (resource) {
            is I_2 -> {
                val staticResource = resource.a
                val url = staticResource.a
                when (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.F_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$vast$model$o_2`[staticResource.b.ordinal]) {
                    // The image stretches to the full width, and max-width and max-height keep it
                    // inside the view.
                    1 -> "<html><head></head><body style=\"margin:0;padding:0\"><img src=\"" + url +
                        "\" width=\"100%\" style=\"max-width:100%;max-height:100%;\" /></body></html>"
                    2 -> "<script src=\"" + url + "\"></script>"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is G_2 -> resource.a.a
            is H_2 -> "<iframe frameborder=\"0\" scrolling=\"no\" marginheight=\"0\" marginwidth=\"0\" style=\"border: 0px; margin: 0px;\" width=\"" +
                width + "\" height=\"" + height + "\" src=\"" + resource.a.a + "\"></iframe>"
            else -> throw NoWhenBranchMatchedException()
        }
        // A fixed viewport meta tag and zero-margin, no-overflow style are placed in front of
        // every static document; a failed load is logged only, and the view is still registered
        // and returned.
        try {
            mb.b_2.T(
                staticWebView,
                "\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> \n    <style> body { margin:0; padding:0; overflow:hidden; } </style>\n" + html
            )
        } catch (e: Exception) {
            MolocoLogger.error("BaseWebView", e.toString(), e)
        }
    } else {
        // The MRAID path needs an Activity: any other Context throws ClassCastException here.
        val activity = context as Activity
        val mraidWebView = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.s_2(
            activity,
            mraidHtml,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.y_2.d,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.z_2.d,
            onClick,
            onError,
            externalLinkHandler,
            null
        )
        // Only webViewRef is set on this path; bannerRef and scopeRef stay null, which is the
        // reverse of the static path.
        webViewRef.element = mraidWebView
        // A g() that is not an L_2 leaves webView null, and the method then returns null.
        webView = mraidWebView.g() as? L_2
    }
    // Web views are registered by their hash code so the renderer can look them up.
    val webViewId: Int? = if (webView != null) {
        // The hash code is both the registry key in m0_2.a and the id put into p_2, so the two
        // must stay in step.
        val hashCode = webView.hashCode()
        m0_2.a.put(hashCode, webView)
        hashCode
    } else {
        null
    }
    // The release callback gets the id and all three refs, so one callback covers whichever path
    // was taken.
    val release = Y1.i_2(webViewId, webViewRef, bannerRef, scopeRef)
    return if (webViewId != null) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s_2(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2(webViewId),
            release
        )
    } else {
        null
    }
}

suspend fun prepareAssets(
    assets: List<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.n_2>,
    context: Context
): Any {
    // One VAST loader is shared by every asset in this call and is handed to prepareAsset as a
    // Lazy.
    val vastLoader = v0_2.x(m3.a_2(context, 8))
    // Assets are split by their b flag: true marks required assets, false optional ones; a missing
    // group becomes an empty list.
    val grouped = assets.groupBy { it.b }
    val required = grouped[true].orEmpty()
    val optional = grouped[false].orEmpty()
    val requiredResults: List<*>
    // Any exception while preparing required assets fails the whole preparation with a z0_2
    // message, and optional assets are never attempted.
    try {
        requiredResults = Cf.f_2.v(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.x_2(required, vastLoader, null)
        ) as List<*>
    } catch (e: Exception) {
        return z0_2("required asset failed to prepare: $e")
    }
    // Optional assets are prepared only after every required one; their failures come back as z0_2
    // results and end up in failedAssets instead of failing the call.
    val optionalResults = Cf.f_2.v(
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.v_2(optional, vastLoader, null)
    ) as List<*>
    val dataAssets = LinkedHashMap<Int, z_2>()
    val imageAssets = LinkedHashMap<Int, A_2>()
    val titleAssets = LinkedHashMap<Int, B>()
    val videoAssets = LinkedHashMap<Int, C_2>()
    val failedAssets = ArrayList<Any>()
    // Each pair from xf.t_2.P2 holds an asset first and its preparation result second.
    for (pair in xf.t_2.P2(optionalResults, requiredResults) as List<Pair<*, *>>) {
        val asset = pair.first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.n_2
        val result = pair.second
        if (result is z0_2<*>) {
            // Failed assets are kept as pairs of the asset and the z0_2 message, so they can be
            // reported without stopping the other assets.
            failedAssets.add(Pair(asset, result.a))
            continue
        }
        if (result is A0_2<*>) {
            val prepared = result.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.D_2
            // Prepared assets are sorted by type into maps keyed by prepared.a.a. A second asset
            // with the same key replaces the first one's value but keeps the first one's place in
            // the LinkedHashMap; results of any other type are dropped without notice.
            when (prepared) {
                is z_2 -> {
                    dataAssets[prepared.a.a] = prepared
                }
                is A_2 -> {
                    imageAssets[prepared.a.a] = prepared
                }
                is B -> {
                    titleAssets[prepared.a.a] = prepared
                }
                is C_2 -> {
                    videoAssets[prepared.a.a] = prepared
                }
            }
        }
    }
    // Reaching this point always means success, even when every optional asset failed.
    return A0_2(F_2(dataAssets, imageAssets, titleAssets, videoAssets, failedAssets))
}

fun com.moloco.sdk.acm.h_2.toKeyString(): String {
    // Joins a and b with a colon; for example, a = "foo" and b = 7 give "foo:7".
    return "$a:$b"
}

fun NativeAdTemplate(
    modifier: Modifier?,
    data: com.moloco.sdk.internal.publisher.nativead.ui.templates.b_2,
    viewVisibilityTracker: fc.e_2,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-944053765)
    val modifierDefault = defaults and 1
    var actualModifier = modifier
    // Each parameter has a three-bit slot in changed (modifier bits 0–2, data 3–5, tracker 6–8). A
    // set defaults bit marks the slot as static, otherwise the composer is asked whether the value
    // changed: 4 means changed and 2 means unchanged for the first slot.
    var dirty = when {
        modifierDefault != 0 -> changed or 6
        (changed and 0xe) == 0 -> (if (composerImpl.changed(modifier)) 4 else 2) or changed
        else -> changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(data)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(viewVisibilityTracker)) 256 else 128)
    }
    // The body is skipped only when every slot reports unchanged (2 + 16 + 128 = 146 under the
    // 0x2db mask) and the composer allows skipping.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            actualModifier = Modifier
        }
        // Only the modifier and data slots of dirty are forwarded, with 0x180 added for the
        // content lambda's slot; that lambda captures data, the tracker and dirty.
        com.moloco.sdk.internal.publisher.nativead.ui.templates.d_2.a(
            actualModifier, data,
            composableLambda(composerImpl, 387898566, true, D.q_2(data, viewVisibilityTracker, dirty, 1)),
            composerImpl,
            (dirty and 0xe) or 0x180 or (dirty and 0x70), 0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda re-invokes this function with the original changed and defaults, so a
        // recomposition resolves the defaults again.
        scope.updateScope(y0.i_2(actualModifier, data, viewVisibilityTracker, changed, defaults, 2))
    }
}

fun IconButton(
    painter: Painter,
    onClick: Function0<Unit>,
    modifier: Modifier?,
    enabled: Boolean,
    contentDescription: String?,
    tint: Long,
    buttonSize: Long,
    iconSize: Long,
    shape: Shape?,
    backgroundColor: Long,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-2002285559)
    val defaultModifier = Modifier
    // defaults bits pick fallbacks: 4 modifier, 8 enabled (true), 0x10 description (null), 0x20
    // tint, 0x40 button size, 0x80 icon size, 0x100 shape, 0x200 background. Bits 1 and 2 are
    // never checked, because painter and onClick have no fallback.
    val actualModifier = if ((defaults and 4) != 0) defaultModifier else modifier
    var isEnabled = enabled
    if ((defaults and 8) != 0) {
        isEnabled = true
    }
    val description = if ((defaults and 0x10) != 0) null else contentDescription
    var iconTint = tint
    var dirty: Int
    if ((defaults and 0x20) != 0) {
        // The default tint is read from LocalContentColor, and that slot's bits are cleared from
        // dirty so its passed value is not treated as known.
        iconTint = (composerImpl.consume(LocalContentColor) as Color).value.toLong()
        dirty = changed and 0x70000.inv()
    } else {
        dirty = changed
    }
    var size = buttonSize
    if ((defaults and 0x40) != 0) {
        size = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.c
    }
    var innerSize = iconSize
    // With no icon size given, the icon takes the button's size (after its own default), so it
    // fills the button.
    if ((defaults and 0x80) != 0) {
        dirty = dirty and 0x1c00000.inv()
        innerSize = size
    }
    val buttonShape = if ((defaults and 0x100) != 0) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.e
    } else {
        shape
    }
    var background = backgroundColor
    if ((defaults and 0x200) != 0) {
        background = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a_2.d
    }
    val sizeScope = Y_2.a
    // The size modifier is applied first, then the shape goes through
    // androidx.compose.ui.draw.a_2.a, then the background is painted; Color is built from the raw
    // Long bits as a ULong.
    val backgroundModifier = (
        androidx.compose.ui.draw.a_2.a(Y_2.e(actualModifier, x0.f_2.b(size), x0.f_2.a(size)), buttonShape)
    ).background(Color(background.toULong()), RectangleShape)
    val indication = C.v_2.a(true, 0.0f, composerImpl, 6, 6)
    composerImpl.startReplaceableGroup(-492369756)
    // The interaction source is remembered in this slot, so press state survives recomposition; it
    // is created only on first composition.
    var interactionSource = composerImpl.rememberedValue()
    if (interactionSource == Composer.Empty) {
        interactionSource = MutableInteractionSource()
        composerImpl.updateRememberedValue(interactionSource)
    }
    composerImpl.endReplaceableGroup()
    val clickableModifier = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.Y(
        backgroundModifier, interactionSource as MutableInteractionSource, indication, isEnabled,
        description, Role.Button, onClick
    )
    val contentAlignment = Alignment.Center
    composerImpl.startReplaceableGroup(733328855)
    val measurePolicy = v.o_2.c(contentAlignment, false, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val density = composerImpl.consume(androidx.compose.ui.platform.h0_2.e) as Density
    val layoutDirection = composerImpl.consume(androidx.compose.ui.platform.h0_2.k) as LayoutDirection
    val viewConfiguration = composerImpl.consume(androidx.compose.ui.platform.h0_2.p) as ViewConfiguration
    val nodeFactory = h0.l_2.b
    val materializedModifier = Sf.F_2.C(clickableModifier)
    // The layout node can only be emitted through an Applier; otherwise D.E_2.z() is called and a
    // NullPointerException follows.
    if (composerImpl.applier !is Applier<*>) {
        D.E_2.z()
        throw NullPointerException()
    }
    composerImpl.startReusableNode()
    // A new layout node is created only while inserting; on recomposition the existing node is
    // reused.
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    composerImpl.disableReusing()
    // Measure policy, density and layout direction are written to the node through h0.l_2 setters,
    // then the modifier and view configuration are applied.
    D.E_2.K(composerImpl, measurePolicy, h0.l_2.e)
    D.E_2.K(composerImpl, density, h0.l_2.d)
    D.E_2.K(composerImpl, layoutDirection, h0.l_2.f)
    u5.a_2.j(0, materializedModifier, u5.a_2.d(composerImpl, viewConfiguration, h0.l_2.g, composerImpl), composerImpl, 2058660585)
    composerImpl.startReplaceableGroup(-2137368960)
    // The icon is drawn at innerSize on a fresh Modifier, not on the clickable one, so the click
    // area is the whole button.
    A.x_2.a(
        painter, description, Y_2.e(defaultModifier, x0.f_2.b(innerSize), x0.f_2.a(innerSize)), iconTint, composerImpl,
        ((dirty shr 9) and 0x70) or 8 or ((dirty shr 6) and 0x1c00), 0
    )
    i2.a_2.v(composerImpl, false, false, true, false)
    composerImpl.endReplaceableGroup()
    val scope = composerImpl.endRestartGroup()
    // Unlike the other composables here, this one has no skip check, so its body runs on every
    // recomposition; the restart lambda is given the resolved values with the original defaults.
    if (scope != null) {
        scope.updateScope(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q_2(
            painter, onClick, actualModifier, isEnabled,
            description, iconTint, size, innerSize, buttonShape, background, changed, defaults
        ))
    }
}

fun trackUrls(
    tracker: M0_2,
    urls: List<*>,
    errorCode: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.F_2?,
    defaults: Int
) {
    // defaults bit 2 drops errorCode to null. The tracker must be an O0_2, otherwise the cast
    // throws.
    val code = if ((defaults and 2) != 0) null else errorCode
    (tracker as O0_2).a(urls, code, null, null)
}

fun trackEvents(
    tracker: M0_2,
    urls: List<*>,
    macros: ArrayList<*>?,
    customUserEventBuilderService: com.moloco.sdk.internal.services.events.CustomUserEventService,
    lastClickPosition: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2
) {
    val vastTracker = tracker as O0_2
    // An empty URL list does nothing; otherwise an N0_2 job is handed, with the tracker's b, to
    // Cf.f_2.G.
    if (!urls.isEmpty()) {
        val trackJob = N0_2(urls, customUserEventBuilderService, lastClickPosition, vastTracker, macros, null, null, null, null)
        Cf.f_2.G(vastTracker.b, null, 0, trackJob, 3)
    }
}

fun CompanionAd(
    viewModel: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.l_2,
    onClick: Function0<Unit>?,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1013674470)
    // The dirty bits are built as in NativeAdTemplate, with slots for viewModel, onClick and
    // modifier.
    var dirty = when {
        (defaults and 1) != 0 -> changed or 6
        (changed and 0xe) == 0 -> (if (composerImpl.changed(viewModel)) 4 else 2) or changed
        else -> changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(onClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    val actualModifier: Modifier?
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        // When skipped, the passed modifier is stored for the restart lambda, whether or not it is
        // null.
        actualModifier = modifier
    } else {
        actualModifier = if (modifierDefault != 0) Modifier else modifier
        val unit = Unit
        // Because the effect is keyed on Unit, b_2 for this viewModel is set up once while the
        // call stays in composition and is not restarted on recomposition.
        D.E_2.d(
            unit,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b_2(viewModel, null),
            composerImpl
        )
        // The companion content is read from the view model's p state through D.E_2.s, so changes
        // to that state recompose this function; the view model must be an h_2.
        val state = D.E_2.s(
            (viewModel as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2).p,
            composerImpl
        ).value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2?
        if (state is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2) {
            // A web view state (p_2) is drawn with the c_2 modifier; onClick is not passed on this
            // branch.
            composerImpl.startReplaceableGroup(1047741752)
            val contentModifier = d0.I_2.a(
                actualModifier, unit,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.c_2(viewModel, null)
            )
            com.moloco.sdk.internal.publisher.t_2.r(state, contentModifier, composerImpl, 0, 0)
            composerImpl.endReplaceableGroup()
        } else if (state is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2) {
            // A static image state (q_2) goes to StaticCompanion, with onClick carried by the d_2
            // modifier.
            composerImpl.startReplaceableGroup(1047742135)
            val contentModifier = d0.I_2.a(
                actualModifier, unit,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.d_2(viewModel, onClick, null)
            )
            StaticCompanion(state, contentModifier, composerImpl, 0, 0)
            composerImpl.endReplaceableGroup()
        } else if (state == null) {
            // Null and unknown states open empty groups with their own keys, so a later switch to
            // real content is seen as a different branch.
            composerImpl.startReplaceableGroup(1047742580)
            composerImpl.endReplaceableGroup()
        } else {
            composerImpl.startReplaceableGroup(1047742588)
            composerImpl.endReplaceableGroup()
        }
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(y0.i_2(viewModel, onClick, actualModifier, changed, defaults))
    }
}

fun StaticCompanion(
    state: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2?,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(2103037730)
    var actualModifier = modifier
    var dirty = when {
        (defaults and 1) != 0 -> changed or 6
        (changed and 0xe) == 0 -> (if (composerImpl.changed(state)) 4 else 2) or changed
        else -> changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    // With two parameters the skip test covers only modifier and state: 2 + 16 = 18 under the 0x5b
    // mask.
    if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            actualModifier = Modifier
        }
        val contentAlignment = Alignment.Center
        composerImpl.startReplaceableGroup(733328855)
        // The same centered single-child layout node as in IconButton is emitted here.
        val measurePolicy = v.o_2.c(contentAlignment, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val density = composerImpl.consume(androidx.compose.ui.platform.h0_2.e) as Density
        val layoutDirection = composerImpl.consume(androidx.compose.ui.platform.h0_2.k) as LayoutDirection
        val viewConfiguration = composerImpl.consume(androidx.compose.ui.platform.h0_2.p) as ViewConfiguration
        val nodeFactory = h0.l_2.b
        val materializedModifier = Sf.F_2.C(actualModifier)
        if (composerImpl.applier !is Applier<*>) {
            D.E_2.z()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        composerImpl.disableReusing()
        D.E_2.K(composerImpl, measurePolicy, h0.l_2.e)
        D.E_2.K(composerImpl, density, h0.l_2.d)
        D.E_2.K(composerImpl, layoutDirection, h0.l_2.f)
        u5.a_2.j(0, materializedModifier, u5.a_2.d(composerImpl, viewConfiguration, h0.l_2.g, composerImpl), composerImpl, 2058660585)
        composerImpl.startReplaceableGroup(-2137368960)
        // The state is drawn through G_2.g inside the node, with only the state slot of dirty
        // passed along.
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.G_2.g(state, null, composerImpl, dirty and 0xe, 2)
        i2.a_2.v(composerImpl, false, false, true, false)
        composerImpl.endReplaceableGroup()
    }
    val finalModifier = actualModifier
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.e_2(
            state, finalModifier, changed, defaults, 0
        ))
    }
}

fun ProgressBar(
    isPlaying: Boolean,
    progress: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o_2,
    modifier: Modifier?,
    color: Long,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(632891183)
    var dirty = when {
        (defaults and 1) != 0 -> changed or 6
        (changed and 0xe) == 0 -> (if (composerImpl.changed(isPlaying)) 4 else 2) or changed
        else -> changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(progress)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    var barColor = color
    // The color slot is tested only when changed leaves it open; a defaulted color (defaults bit
    // 8) always counts as unchanged (1024).
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.changed(barColor)) 2048 else 1024)
    }
    // The body is skipped only when all four slots are unchanged: 2 + 16 + 128 + 1024 = 1170 under
    // the 0x16db mask.
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // When the caller's defaults are still valid (bit 1 of changed), default evaluation is
        // skipped and the passed modifier and color stay in use.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                actualModifier = Modifier
            }
            if ((defaults and 8) != 0) {
                barColor = (composerImpl.consume(LocalContentColor) as Color).value.toLong()
            }
        }
        composerImpl.endDefaults()
        val barHeight = 4f
        val savedProgress = sg.b_2.q0(
            arrayOf<Any?>(),
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.D_2.d,
            composerImpl
        ) as MutableState<Any?>
        // l_2 counts as complete (1.0), n_2 as a over b, and m_2.a as 0; any other progress type
        // throws.
        val currentProgress: Float = when (progress) {
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.l_2 -> 1.0f
            is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.n_2 -> {
                val total = progress.b
                // A zero total gives 0 instead of dividing by zero; for example, a = 3000 and b =
                // 12000 give 0.25.
                if (total != 0L) (progress.a.toDouble() / total).toFloat() else 0.0f
            }
            else -> {
                if (progress != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.m_2.a) {
                    throw NoWhenBranchMatchedException()
                }
                0.0f
            }
        }
        // The bar never moves backwards past what was already shown.
        val targetProgress = Math.max(currentProgress, (savedProgress.value as Number).toFloat())
        composerImpl.startReplaceableGroup(-492369756)
        // The Animatable is created once, starting at the first target, so the bar does not
        // animate up from zero on first display.
        var animatable = composerImpl.rememberedValue()
        if (animatable == Composer.Empty) {
            animatable = Y1.f_2.a(targetProgress)
            composerImpl.updateRememberedValue(animatable)
        }
        composerImpl.endReplaceableGroup()
        val progressAnimatable = animatable as Animatable<Float, *>
        // The animatable's current value is written back each time, so the next target is at least
        // what was last shown: a saved 0.4 with a new 0.3 keeps the target at 0.4.
        savedProgress.value = (progressAnimatable.value as Number).toFloat()
        // The effect is keyed on progress and isPlaying, so A_2 restarts whenever either one
        // changes.
        D.E_2.e(
            progress, isPlaying,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.A_2(
                progressAnimatable, targetProgress, isPlaying, progress, null
            ),
            composerImpl
        )
        // The bar is 4 units high and its fill is drawn from the animatable's value in barColor.
        v.o_2.a(
            androidx.compose.ui.draw.a_2.c(
                Y_2.c(actualModifier, barHeight),
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.B(progressAnimatable, barHeight, barColor)
            ),
            composerImpl, 0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.C_2(
            isPlaying, progress, actualModifier, barColor, changed, defaults
        ))
    }
}

fun com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2.toFullscreenError(): com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2 {
    // Uses the same switch-map positions as toBannerError, but 1–4 and 10–13 fold onto the
    // fullscreen errors and 5–9 pass through; position 6, for example, is returned unchanged here.
    val ordinalIndex = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.e_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$d_2`[ordinal]
    return when (ordinalIndex) {
        1, 10 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
        2, 11 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
        3, 12 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
        4, 13 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
        5, 6, 7, 8, 9 -> this
        else -> throw NoWhenBranchMatchedException()
    }
}

suspend fun prepareImageAsset(
    asset: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.k_2,
    mediaCache: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m_2
): Any {
    val url = asset.d
    // The cache must be an s_2, otherwise the cast throws; the lookup runs on the IO dispatcher.
    val mediaRepository = mediaCache as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.s_2
    val mediaCacheResult = Cf.f_2.X(
        Dispatchers.IO,
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.n_2(url, mediaRepository, null)
    ) as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.l_2
    // Only a k_2 result counts as success, and the image asset then records the file's absolute
    // path; any other result becomes a failure whose message includes that result.
    return if (mediaCacheResult is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.k_2) {
        val absolutePath = mediaCacheResult.a.absolutePath
        A0_2(A_2(asset, absolutePath))
    } else {
        z0_2("media cache error: $mediaCacheResult")
    }
}

suspend fun prepareVideoAsset(
    asset: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.m_2,
    vastLoader: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k_2
): Any {
    val url = asset.d
    val result = (vastLoader as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.E_2)
        .i(url, "UNKNOWN_MTID", false)
    // On failure the loader's own error is replaced by a fixed message, so callers cannot see why
    // the load failed.
    return when (result) {
        is A0_2<*> -> A0_2(
            C_2(asset, result.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2)
        )
        is z0_2<*> -> z0_2("failed to load vast ad")
        else -> throw NoWhenBranchMatchedException()
    }
}

@Synchronized
fun getTotalRamInBytes(context: Context): Long {
    val info = ActivityManager.MemoryInfo()
    (context.getSystemService("activity") as ActivityManager).getMemoryInfo(info)
    return info.totalMem
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        // The exception carries no message, so callers cannot tell from it which argument failed.
        throw IllegalArgumentException()
    }
}

fun closeOrLog(closeable: Closeable?, message: String?) {
    // A null closeable is a no-op; an IOException from close is logged under the shared tag with
    // the given message and swallowed, while other exceptions still propagate.
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}

fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
    // An empty deque gives an empty array; toByteArray always adds a chunk before reading, so it
    // never reaches this case.
    if (buffers.isEmpty()) {
        return ByteArray(0)
    }
    val first = buffers.remove()
    // When the first chunk holds exactly all the bytes, it is returned as is, without a copy.
    if (first.size == totalLength) {
        return first
    }
    var remaining = totalLength - first.size
    // copyOf pads or truncates the first chunk to totalLength: 100 bytes read into a 128-byte
    // chunk gives a 100-byte array, remaining goes negative and the loop below is skipped.
    val result = Arrays.copyOf(first, totalLength)
    while (remaining > 0) {
        val buffer = buffers.remove()
        val count = Math.min(remaining, buffer.size)
        // Each later chunk is copied in at totalLength minus remaining, and the last chunk
        // contributes only the bytes still missing.
        System.arraycopy(buffer, 0, result, totalLength - remaining, count)
        remaining -= count
    }
    return result
}
