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
        shadowOf(Looper.getMainLooper()).idle()
        val id = LifecyclePlugin.GetCurrentSessionId()
        assertTrue(id > 0)

        launcher!!.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        launcher!!.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                "ELSessionStateChanged {\"id\":$id,\"state\":\"started\"}",
                "ELApplicationStateChanged {\"state\":\"background\"}",
                "ELSessionStateChanged {\"id\":$id,\"state\":\"may_stop\"}",
                "ELApplicationStateChanged {\"state\":\"foreground\"}",
                "ELSessionStateChanged {\"id\":$id,\"state\":\"merged\"}",
            ),
            messages
        )
        assertEquals(id, LifecyclePlugin.GetCurrentSessionId())
    }
}
