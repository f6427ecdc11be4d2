package example

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrafen.unity.JavaMessageHandler
import com.unity3d.player.UnityPlayer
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
import org.robolectric.shadows.ShadowDialog

/** The launcher's controller, which moves it to the back and to the front as the user would. */
var launcher: ActivityController<out Activity>? = null

/** The last activity of this app that a call started, current while it lives. */
var shown: ActivityController<out Activity>? = null

/** The activities of this app that calls started, which go to the back and front with the launcher. */
val broughtUp = mutableListOf<ActivityController<out Activity>>()

/**
 * Does Android's part for what the app started: prints each started intent, and when a call started
 * an activity of this app, brings it up and makes it the current activity.
 */
fun bringUpStarted(application: Application, byCall: Boolean) {
    val shadow = shadowOf(application)
    generateSequence { shadow.nextStartedActivity }.forEach { intent ->
        println("  started $intent")
        val component = intent.component
        // The consent screen that the launcher opens is left out: with no consent server here it
        // would stay over the launcher, and the background and foreground lines move the launcher.
        if (byCall && component != null && component.packageName == application.packageName &&
            !component.className.endsWith(".ConsentActivity")
        ) {
            @Suppress("UNCHECKED_CAST")
            shown = Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup()
            broughtUp.add(shown!!)
            UnityPlayer.currentActivity = shown!!.get()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val screen = texts(shown!!.get().window.decorView) + (dialog?.window?.decorView?.let { texts(it) } ?: emptyList())
            if (screen.isNotEmpty()) println("  on screen: ${screen.joinToString(" | ")}")
        }
    }
}

/** The texts that a view shows. */
fun texts(view: View): List<String> = when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    else -> emptyList()
}

/** When the shown activity has finished, it is destroyed and the launcher is current again. */
fun dropFinished() {
    if (shown?.get()?.isFinishing == true) {
        shown!!.pause().stop().destroy()
        broughtUp.remove(shown!!)
        shown = null
        UnityPlayer.currentActivity = launcher?.get()
    }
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
 * message; "" stands for an empty argument. A line "background" or "foreground" moves the launcher
 * to the back or to the front, as the user does; "wait MS" lets that much time pass; "press positive"
 * or "press negative" presses that button of the dialog on screen. An activity of this app that a
 * call starts is brought up and is the current activity until it finishes.
 */
@RunWith(RobolectricTestRunner::class)
class UnityExample {

    @Test
    fun run() {
        val application = startApp()
        println("started ${application.javaClass.name}, current activity ${UnityPlayer.currentActivity?.javaClass?.name}")
        val handler = JavaMessageHandler { key, value -> println("message $key $value") }
        val calls = File(System.getProperty("calls").takeUnless { it.isNullOrEmpty() } ?: "example/calls.txt")
        for (line in calls.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            if (line == "background" || line == "foreground") {
                // The app's task goes as a whole: the launcher and the activities that calls started.
                for (controller in listOfNotNull(launcher) + broughtUp.filter { !it.get().isDestroyed }) {
                    if (line == "background") controller.pause().stop() else controller.restart().resume()
                }
                shadowOf(Looper.getMainLooper()).idle()
                println(line)
                bringUpStarted(application, false)
                continue
            }
            val words = line.split(Regex("\\s+"))
            if (words[0] == "wait") {
                // Time passes on the main looper's clock, and for the app's timer threads.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(words[1].toLong()))
                Thread.sleep(words[1].toLong())
                shadowOf(Looper.getMainLooper()).idle()
                println(line)
                bringUpStarted(application, true)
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
