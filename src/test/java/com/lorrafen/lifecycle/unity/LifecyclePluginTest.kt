/*
 * Drives the launcher activity through a stop and a restart under Robolectric and checks what the
 * lifecycle plugin reports to the game through the handler that UnityInit registers. Session
 * states and application states arrive as separate keys, so the test asserts each stream's order
 * alone. The session id read after init must survive the merge.
 */
package com.lorrafen.lifecycle.unity

import android.os.Looper
import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.unity.JavaMessageHandler
import example.launcher
import example.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifecyclePluginTest {

    @Test
    fun gameHearsTheAppGoBackAndFrontAndTheSessionMerge() {
        startApp()
        val messages = mutableListOf<String>()
        UnityPlugin.UnityInit("{}", JavaMessageHandler { key, value -> messages.add("$key $value") })
        LifecyclePlugin.LifecycleInit()
        // Runs the work that the two init calls posted to the main thread, so a session exists
        // before its id is read.
        shadowOf(Looper.getMainLooper()).idle()
        val id = LifecyclePlugin.GetCurrentSessionId()
        assertTrue(id > 0)

        // Pausing and stopping the only activity puts the app in the background, which should
        // produce both a "background" message and the session's "may_stop".
        launcher!!.pause().stop()
        idleUntil { messages.any { it.contains("background") } }
        launcher!!.restart().resume()
        idleUntil { messages.any { it.contains("foreground") } && messages.any { it.contains("merged") } }

        // The two streams are collected apart, so only each one's own order is fixed.
        assertEquals(
            listOf("started", "may_stop", "merged").map { "ELSessionStateChanged {\"id\":$id,\"state\":\"$it\"}" },
            messages.filter { it.startsWith("ELSession") }
        )
        assertEquals(
            listOf("background", "foreground").map { "ELApplicationStateChanged {\"state\":\"$it\"}" },
            messages.filter { it.startsWith("ELApplication") }
        )
        assertEquals(id, LifecyclePlugin.GetCurrentSessionId())
    }

    /** The app state follows the session on a background thread, so its messages come a little later. */
    private fun idleUntil(done: () -> Boolean) {
        // At most 200 rounds of idling plus 10 ms sleeps, about two seconds. It returns silently
        // on timeout, so a missing message shows up as a failed assertEquals further down.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }
}
