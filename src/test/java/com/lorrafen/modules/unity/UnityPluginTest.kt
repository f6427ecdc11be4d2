/*
 * Checks that UnityInit keeps the game's message handler and sets the module logger level from its
 * JSON "logs" flag. It also checks that UnityInit rejects non-JSON, and that the status-bar calls
 * change the current activity's window. JUnit creates a new instance for each test, so each test
 * starts with an empty messages list.
 */
package com.lorrafen.modules.unity

import android.os.Looper
import android.view.WindowManager
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.MessageDispatchRunnable
import com.unity3d.player.UnityPlayer
import example.startApp
import java.util.logging.Level
import modulelog.ModuleLoggers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unitybridge.Flattening

@RunWith(RobolectricTestRunner::class)
class UnityPluginTest {

    private val messages = mutableListOf<String>()
    private val handler = JavaMessageHandler { key, value -> messages.add("$key $value") }

    @Test
    fun initKeepsTheHandlerThatMessagesReach() {
        startApp()
        UnityPlugin.UnityInit("{\"logs\":true}", handler)
        // Posts a dispatch straight to the handler that UnityInit stored in Flattening, so the
        // delivery skips the plugins and the idle below delivers it.
        Flattening.handler!!.post(MessageDispatchRunnable("EKey", "value", 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("EKey value"), messages)
        assertEquals(Level.ALL, ModuleLoggers.logger.level)
    }

    @Test
    fun aBadLogsValueTurnsLoggingOffAndNoLogsKeepsTheLevel() {
        // The level carries over between calls. true gives ALL, a non-boolean value such as
        // "maybe" gives OFF, and a missing "logs" leaves the level where it was.
        UnityPlugin.UnityInit("{\"logs\":true}", handler)
        UnityPlugin.UnityInit("{\"logs\":\"maybe\"}", handler)
        assertEquals(Level.OFF, ModuleLoggers.logger.level)
        UnityPlugin.UnityInit("{}", handler)
        assertEquals(Level.OFF, ModuleLoggers.logger.level)
    }

    @Test
    fun initWithNonJsonThrowsWithTheParams() {
        val error = assertThrows(RuntimeException::class.java) { UnityPlugin.UnityInit("not-json", handler) }
        // The message repeats the raw params after a fixed prefix, so a change to the wording
        // breaks this test.
        assertEquals("couldn't parse init params: not-json", error.message)
    }

    @Test
    fun hideAndShowStatusBarChangeTheWindowOnTheUiThread() {
        startApp()
        val window = UnityPlayer.currentActivity!!.window
        UnityPlugin.HideStatusBar()
        // The flag is set on the UI thread, so the test polls the window rather than reading it
        // right after the call.
        assertTrue(waitFor { window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0 })
        UnityPlugin.ShowStatusBar()
        assertTrue(waitFor { window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0 })
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        // Polls for up to 100 rounds of idling plus 20 ms sleeps, about two seconds, and returns
        // false so that the caller's assertTrue fails.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }
}
