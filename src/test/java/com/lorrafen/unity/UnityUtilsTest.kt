/*
 * Checks that UnityUtils changes the status-bar colour on the UI thread and can restore the
 * window's original colour. It also checks that an exception passed from Unity reaches the crash
 * reporter's stored exceptions.
 */
package com.lorrafen.unity

import android.graphics.Color
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.unity3d.player.UnityPlayer
import crashreport.CrashReporter
import example.startApp
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnityUtilsTest {

    @Test
    fun barColoursAreSetAndRestoredToTheDefaults() {
        startApp()
        // initialize must run before UnityUtils.activity is read.
        UnityUtils.initialize(UnityPlayer.currentActivity as AppCompatActivity)
        val window = UnityUtils.activity.window
        val defaultColor = window.statusBarColor

        // The colour arrives as red, green and blue components, so 255, 0, 0 comes out as
        // Color.RED.
        UnityUtils.SetStatusBarColor(intArrayOf(255, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.RED, window.statusBarColor)
        UnityUtils.SetStatusBarDefaultColor()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(defaultColor, window.statusBarColor)
    }

    @Test
    fun anUnityExceptionIsRecordedByTheCrashReporter() {
        val exception = Exception("unity-exception")
        UnityUtils.LogUnityException(exception)
        val core = CrashReporter.getInstance().core
        // Waits up to five seconds for an empty task on the reporter's common worker, so the
        // recording work queued before it has had its turn.
        core.workers.commonWorker.submit {}.get(5, TimeUnit.SECONDS)

        assertTrue(core.exceptions.contains(exception))
    }
}
