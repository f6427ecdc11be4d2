package example

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.applovin.mediation.ads.MaxAdView
import com.lorrafen.unity.JavaMessageHandler
import com.unity3d.player.UnityPlayer
import consentserver.ConsentServer
import domain.EtsModule
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

/** The launcher's controller, which moves it to the back and to the front as the user would. */
var launcher: ActivityController<out Activity>? = null

/** The activities of this app that came up over the launcher, the last on top. */
val shownStack = ArrayDeque<ActivityController<out Activity>>()

/** The top activity of this app over the launcher, current while it lives. */
val shown: ActivityController<out Activity>? get() = shownStack.lastOrNull()

/** Set while the user has moved the app to the back. */
var inBack = false

/**
 * Does Android's part for what the app started: prints each started intent, and when an activity
 * of this app was started (by a call, or by the launcher itself), brings it up over the one on top,
 * which is paused and stopped as Android does under a full-screen activity, and, unless [current]
 * is false (the launcher's own consent screen: the game's activity stays Unity's), makes it current.
 */
fun bringUpStarted(application: Application, byCall: Boolean, current: Boolean = true) {
    val shadow = shadowOf(application)
    generateSequence { shadow.nextStartedActivity }.forEach { intent ->
        println("  started $intent")
        val component = intent.component
        if (byCall && component != null && component.packageName == application.packageName) {
            // As on Android: the one below pauses, the new one comes up, then the one below stops.
            val below = if (inBack) null else shown ?: launcher
            below?.pause()
            inBack = false
            @Suppress("UNCHECKED_CAST")
            shownStack.addLast(Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup())
            below?.stop()
            if (current) UnityPlayer.currentActivity = shown!!.get()
            printScreen()
        }
    }
}

/** The texts of the activity on top and of its dialog on screen, if any. */
fun screenTexts(): List<String> {
    val activity = (shown ?: launcher)?.get() ?: return emptyList()
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    return texts(activity.window.decorView) + (dialog?.window?.decorView?.let { texts(it) } ?: emptyList())
}

/**
 * Lets the screen settle as the device would show it: time passes in small steps (the app's
 * requests answer, its pages open, their animations end, a finished activity goes) until the
 * screen stays the same.
 */
fun settle() {
    var last: List<String>? = null
    var same = 0
    for (step in 0 until 60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(40)
        dropFinished()
        val now = screenTexts()
        same = if (now == last) same + 1 else 0
        last = now
        if (same == 6) break
    }
}

/** Prints the texts on screen, and the address of a web page on screen. */
fun printScreen() {
    settle()
    // What came back to the front may have started another activity.
    bringUpStarted(RuntimeEnvironment.getApplication(), true)
    val activity = (shown ?: launcher)?.get() ?: return
    val screen = screenTexts()
    if (screen.isNotEmpty()) println("  on screen: ${screen.joinToString(" | ")}")
    val web = webViews(activity.window.decorView).firstOrNull()?.let { shadowOf(it).lastLoadedUrl }
    if (web != null) println("  web page: $web")
    // Where an ad view shows: its top and bottom edges in the activity's content, below the title.
    val content = activity.findViewById<View>(android.R.id.content) ?: activity.window.decorView
    shownViews(activity.window.decorView).filterIsInstance<MaxAdView>().forEach { ad ->
        val top = IntArray(2).also { ad.getLocationInWindow(it) }[1] - IntArray(2).also { content.getLocationInWindow(it) }[1]
        println("  ad view on screen: ${ad.width}x${ad.height} px, from $top to ${top + ad.height} px of the content's ${content.width}x${content.height}")
    }
}

/** The texts that a view shows. */
fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    else -> emptyList()
}

/**
 * When the activity on top has finished, it is destroyed and the one under it (the launcher last)
 * comes back to the front and is current again.
 */
fun dropFinished() {
    while (shown?.get()?.isFinishing == true) {
        // As on Android: the finished one pauses, the one below comes back, then the finished one
        // stops and goes.
        val finished = shownStack.removeLast()
        val top = shown ?: launcher
        if (!inBack) {
            finished.pause()
            top?.restart()?.resume()
            finished.stop()
        }
        finished.destroy()
        if (UnityPlayer.currentActivity === finished.get()) UnityPlayer.currentActivity = top?.get()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The web views that a view holds. */
fun webViews(view: View): List<WebView> = when (view) {
    is WebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Does the user's part on the screen: taps the view that shows [text] (the first clickable one
 * that holds it), or the link with that text on the web page on screen, whose address then goes
 * to the page's WebViewClient as the WebView hands it on. Returns false when nothing shows it.
 */
fun tap(text: String, toggle: Boolean = false): Boolean {
    val activity = (shown ?: launcher)?.get() ?: return false
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    val roots = listOfNotNull(dialog?.window?.decorView, activity.window.decorView)
    val view = roots.firstNotNullOfOrNull { root -> shownViews(root).firstOrNull { it is TextView && it.text.toString() == text } }
    if (view != null) {
        if (toggle) {
            // The switch of the row that shows the text.
            generateSequence(view) { it.parent as? View }
                .firstNotNullOfOrNull { row -> shownViews(row).firstOrNull { it is android.widget.CompoundButton } }?.performClick()
        } else {
            generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }
    val web = webViews(activity.window.decorView).firstOrNull() ?: return false
    val page = shadowOf(web).lastLoadedUrl?.let { fetch(it, shadowOf(web).lastAdditionalHttpHeaders.orEmpty()) } ?: return false
    val link = Regex("<a href=\"([^\"]*)\">([^<]*)</a>").findAll(page)
        .firstOrNull { it.groupValues[2].replace("&amp;", "&") == text }?.groupValues?.get(1)?.replace("&amp;", "&") ?: return false
    @Suppress("DEPRECATION")
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
    shadowOf(Looper.getMainLooper()).idle()
    return true
}

/** The views on screen under [view], itself first. */
fun shownViews(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
    is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
    else -> listOf(view)
}

/** Fetches a page as the WebView does, with the headers that the app gave it. */
fun fetch(url: String, headers: Map<String, String>): String? = try {
    val connection = java.net.URL(url.substringBefore('#')).openConnection() as java.net.HttpURLConnection
    headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
    connection.inputStream.bufferedReader().use { it.readText() }
} catch (e: java.io.IOException) {
    null
}

/**
 * Does the user's part on the dialog on screen: presses its positive or negative button.
 */
fun pressDialogButton(positive: Boolean) {
    val which = if (positive) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    val button = (dialog as? android.app.AlertDialog)?.getButton(which)
        ?: (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(which)
    button?.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Starts the app as Android does: Robolectric has made the manifest's Application; the manifest's
 * providers are created here (Robolectric makes them only on first use), then the launcher
 * activity, if the manifest has one, is brought to resumed and set as UnityPlayer.currentActivity.
 */
fun startApp(): Application {
    val application = RuntimeEnvironment.getApplication()
    val info = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS)
    info.providers?.forEach { application.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)
    if (launch != null) {
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        example.launcher = Robolectric.buildActivity(launcher, Intent(launch)).setup()
        UnityPlayer.currentActivity = example.launcher!!.get()
    }
    return application
}

/**
 * The device's media store, as far as a screenshot needs it: keeps the inserted images, tells the
 * observers of each, and answers a query for one by its id.
 */
class MediaStoreProvider : ContentProvider() {
    private val rows = HashMap<Long, ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = rows.size + 1L
        rows[id] = ContentValues(values)
        return ContentUris.withAppendedId(uri, id).also { context!!.contentResolver.notifyChange(it, null) }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
        return MatrixCursor(columns).apply {
            rows[ContentUris.parseId(uri)]?.let { values -> addRow(columns.map { values.get(it) }) }
        }
    }

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

private var mediaStore: MediaStoreProvider? = null

/**
 * Takes a screenshot as the system does: a new image in the Screenshots folder of the media store
 * (made on first use), whose observers are told of it.
 */
fun takeScreenshot(application: Application): Uri {
    if (mediaStore?.context !== application) {
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }
    val name = "Screenshot_${System.currentTimeMillis()}.png"
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, name)
        put(MediaStore.Images.Media.DATA, "/storage/emulated/0/Pictures/Screenshots/$name")
    }
    val uri = application.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
    shadowOf(Looper.getMainLooper()).idle()
    return uri
}

/**
 * Turns the device's network off or on again, as the user does: the active network goes or comes
 * back, and the app's network callbacks hear it.
 */
fun setNetwork(application: Application, on: Boolean) {
    val manager = application.getSystemService(ConnectivityManager::class.java)!!
    val shadow = shadowOf(manager)
    val network = manager.activeNetwork
    shadow.setActiveNetworkInfo(
        if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        else null
    )
    shadow.networkCallbacks.forEach { callback ->
        if (on) callback.onAvailable(manager.activeNetwork!!) else network?.let { callback.onLost(it) }
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Does the system permission dialog's part: grants or denies the activity's last request, then
 * hands the answer back as the dialog's result, as Android does.
 */
fun answerPermissionRequest(activity: Activity, grant: Boolean) {
    val request = shadowOf(activity).lastRequestedPermission ?: return
    if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    else shadowOf(activity.application).denyPermissions(*request.requestedPermissions)
    val results = IntArray(request.requestedPermissions.size) {
        if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    }
    val answer = Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
    shadowOf(activity).internalCallDispatchActivityResult(
        "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer
    )
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Does Unity's part, and no more: starts the app (startApp) and runs the calls in the file named
 * by -Dcalls, one a line ("ClassName Method arg..."), by reflection as Unity's CallStatic does,
 * printing each return value. A JavaMessageHandler parameter gets a handler that prints each
 * message; "" stands for an empty argument. A line "background" or "foreground" moves the app (its
 * activity on top, the launcher under it) to the back or to the front, as the user does; "wait MS" lets that much time pass; "press positive"
 * or "press negative" presses that button of the dialog on screen. An activity of this app that a
 * call starts is brought up and is the current activity until it finishes. "network off" or
 * "network on" turns the device's network off or on; "crash" has a thread of the app die of an
 * uncaught exception; "screenshot" takes a screenshot. With -Dconsent.region (EU, US, US_CA,
 * UNSPECIFIED) the consent server's stand-in runs on this machine, answering for that region, from
 * before the app starts until a line "consent-server stop"; each event that reaches the analytics
 * tracker is printed with its parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class UnityExample {

    @Test
    fun run() {
        val region = System.getProperty("consent.region").takeUnless { it.isNullOrEmpty() }
        val consentServer = region?.let { ConsentServer(8089, it, 1, null).apply { start() } }
        if (region != null) println("consent server answers for $region")
        val application = startApp()
        println("started ${application.javaClass.name}, current activity ${UnityPlayer.currentActivity?.javaClass?.name}")
        bringUpStarted(application, true, current = false)
        EtsModule.get().tracker.eventsGatewayStorage.subscribe { event ->
            val parameters = event.eventParameters.keySet().sorted().joinToString(", ") { "$it=${event.eventParameters.get(it)}" }
            println("event ${event.eventName} {$parameters}")
        }
        val handler = JavaMessageHandler { key, value -> println("message $key $value") }
        val calls = File(System.getProperty("calls").takeUnless { it.isNullOrEmpty() } ?: "example/calls.txt")
        for (line in calls.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            if (line == "background" || line == "foreground") {
                // The user moves the whole app: the activity on top, with the launcher under it.
                inBack = line == "background"
                if (inBack) (shown ?: launcher)?.pause()?.stop() else (shown ?: launcher)?.restart()?.resume()
                shadowOf(Looper.getMainLooper()).idle()
                println(line)
                bringUpStarted(application, false)
                continue
            }
            val words = line.split(Regex("\\s+"))
            if (words[0] == "wait") {
                // Time passes on the main looper's clock, and for the app's timer threads while the
                // main thread runs what they post, as on a device.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(words[1].toLong()))
                val end = System.currentTimeMillis() + words[1].toLong()
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(20)
                    shadowOf(Looper.getMainLooper()).idle()
                }
                println(line)
                dropFinished()
                bringUpStarted(application, true)
                continue
            }
            if (words[0] == "tap" || words[0] == "toggle") {
                val text = line.substringAfter(' ').trim()
                println("$line -> the user taps it${if (tap(text, words[0] == "toggle")) "" else ", but nothing on screen shows it"}")
                dropFinished()
                bringUpStarted(application, true)
                printScreen()
                continue
            }
            if (line == "back") {
                // The system back button, on the activity on top.
                ((shown ?: launcher)?.get() as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                shadowOf(Looper.getMainLooper()).idle()
                println("$line -> the user presses back")
                dropFinished()
                bringUpStarted(application, true)
                printScreen()
                continue
            }
            if (words[0] == "link") {
                // The web page on screen goes to an address (its script, or a link), which the
                // WebView hands to the page's WebViewClient.
                val web = (shown ?: launcher)?.get()?.window?.decorView?.let { webViews(it) }?.firstOrNull()
                @Suppress("DEPRECATION")
                val taken = web?.let { shadowOf(it).webViewClient.shouldOverrideUrlLoading(it, words[1]) }
                println("$line -> ${if (web == null) "no web page on screen" else "the page goes there; the app takes it: $taken"}")
                shadowOf(Looper.getMainLooper()).idle()
                dropFinished()
                bringUpStarted(application, true)
                printScreen()
                continue
            }
            if (line == "restart") {
                // The user leaves the app and starts it again: every activity is closed, the
                // launcher comes up anew (the process and what the app stored stay).
                if (!inBack) (shown ?: launcher)?.pause()?.stop()
                while (shownStack.isNotEmpty()) shownStack.removeLast().destroy()
                launcher?.destroy()
                inBack = false
                println("$line -> the user starts the app again")
                startApp()
                bringUpStarted(application, true, current = false)
                continue
            }
            if (line == "screenshot") {
                takeScreenshot(application)
                println("$line -> the user takes a screenshot")
                continue
            }
            if (line == "crash") {
                // A thread of the app dies of an exception that nothing catches, as in a crash.
                Thread { throw RuntimeException("crash") }.apply { start(); join() }
                println("$line -> a thread of the app throws")
                continue
            }
            if (line == "screen") {
                // The user looks at the screen.
                println(line)
                printScreen()
                continue
            }
            if (words[0] == "network") {
                println("$line -> the user turns the network ${words[1]}")
                setNetwork(application, words[1] == "on")
                continue
            }
            if (line == "consent-server stop") {
                consentServer?.stop()
                println(line)
                continue
            }
            if (words[0] == "ets-server") {
                etsServerLine(words)
                continue
            }
            if (words[0] == "answer") {
                println("$line -> the system's permission dialog answers")
                UnityPlayer.currentActivity?.let { answerPermissionRequest(it, words[1] == "grant") }
                continue
            }
            if (words[0] == "press") {
                println("$line -> the user presses the dialog's button")
                pressDialogButton(words[1] == "positive")
                dropFinished()
                bringUpStarted(application, true)
                continue
            }
            val args = words.drop(2).map { if (it == "\"\"") "" else it }
            val method = findMethod(Class.forName(words[0]), words[1], args.size)
            var next = 0
            val values = method.parameterTypes.map { type ->
                when {
                    type == JavaMessageHandler::class.java -> handler
                    Activity::class.java.isAssignableFrom(type) -> UnityPlayer.currentActivity!!
                    else -> convert(args[next++], type)
                }
            }
            // As with Unity's CallStatic, an exception that the call throws reaches the caller.
            val result = try {
                val value = method.invoke(null, *values.toTypedArray())
                if (method.returnType == Void.TYPE) "(void)" else value
            } catch (e: InvocationTargetException) {
                "threw ${e.targetException}"
            }
            println("$line -> $result")
            shadowOf(Looper.getMainLooper()).idle()
            dropFinished()
            bringUpStarted(application, true)
        }
    }

    private fun findMethod(type: Class<*>, name: String, argCount: Int): Method = type.methods.first { method ->
        method.name == name &&
            method.parameterTypes.count { it != JavaMessageHandler::class.java && !Activity::class.java.isAssignableFrom(it) } == argCount
    }

    private fun convert(word: String, type: Class<*>): Any = when {
        type == Intent::class.java -> Intent(Intent.ACTION_VIEW, Uri.parse(word))
        type == IntArray::class.java -> word.split(",").map { it.toInt() }.toIntArray()
        Throwable::class.java.isAssignableFrom(type) -> Exception(word)
        else -> convertValue(word, type)
    }

    private fun convertValue(word: String, type: Class<*>): Any = when (type) {
        Int::class.java -> word.toInt()
        Long::class.java -> word.toLong()
        Float::class.java -> word.toFloat()
        Double::class.java -> word.toDouble()
        Boolean::class.java -> word.toBoolean()
        else -> word
    }
}
