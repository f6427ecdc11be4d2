/*
 * Checks the Zendesk wrappers. The tests cover the unseen-comment count sent to the game or to a
 * named Unity object, and the custom fields passed when the request list or the help centre opens.
 * Each test registers a message handler through WrapperAndroid and calls ZendeskUtils.Initialize
 * first. Help-desk requests are staged either through RequestProvider or by writing the stored
 * requests JSON into shared preferences.
 */
package com.lorrafen.wrappers

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.lorrafen.unity.JavaMessageHandler
import com.lorrafen.unity.UnityUtils
import com.unity3d.player.UnityPlayer
import example.startApp
import identification.Identification
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.Config
import zendesk.support.RequestProvider
import zendesk.support.requestlist.RequestListActivity

@RunWith(RobolectricTestRunner::class)
class ZendeskUtilsTest {

    private val messages = mutableListOf<String>()

    @Before
    fun start() {
        startApp()
        // The handler set here receives the ETicketsCountUpdated messages checked below.
        WrapperAndroid.SetUnityMessageHandler("{}", JavaMessageHandler { key, value -> messages.add("$key $value") })
        ZendeskUtils.Initialize()
    }

    /** Keeps the user's requests as the help desk has them: comments, and how many were seen. */
    private fun requests(json: String) {
        // The file and key names must match the ones the support code reads, or the count comes
        // out from an empty store.
        RuntimeEnvironment.getApplication().getSharedPreferences("zendesk_support_requests", Context.MODE_PRIVATE)
            .edit().putString("requests", json).commit()
    }

    private fun nextStarted(): Intent {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // For up to 50 rounds, with 50 ms sleeps, it takes every started intent off the queue.
        // Ones whose class name lacks "zendesk", such as the launcher's, are dropped, and the
        // first Zendesk one is returned.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { application.nextStartedActivity }.firstOrNull { "zendesk" in it.component!!.className }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no activity started")
    }

    @Test
    fun checkTicketsSendsTheUnseenCommentsCount() {
        RequestProvider.addRequestWithReply("x")
        RequestProvider.addRequestWithReply("y")
        ZendeskUtils.CheckTickets()
        shadowOf(Looper.getMainLooper()).idle()
        // Each request with a reply adds one unseen comment, so two requests give a count of 2.
        assertEquals(listOf("ETicketsCountUpdated 2"), messages)
    }

    @Test
    fun userTicketsOpenWithTheGameFieldsAfterTheBuiltInOnes() {
        ZendeskUtils.ShowUserTickets("{\"360021242292\":\"nbo\"}")
        val intent = nextStarted()
        assertEquals(RequestListActivity::class.java.name, intent.component!!.className)
        val fields = (intent.getSerializableExtra("config") as Config).customFields
        // The game's field comes last, at index 5, after five fields that the code adds itself.
        assertEquals(6, fields.size)
        assertEquals(360021242292L, fields[5].id)
        assertEquals("nbo", fields[5].value)
    }

    @Test
    fun unityUtilsSendsTheCountOrMinusOneToTheNamedObject() {
        UnityUtils.initialize(UnityPlayer.currentActivity as AppCompatActivity)
        val out = ByteArrayOutputStream()
        val console = System.out
        // The count reaches UnitySendMessage, which writes to standard output here. The test
        // captures that output and restores the console in the finally block even when a step
        // fails.
        System.setOut(PrintStream(out, true))
        try {
            // Worked count: 4 comments minus 1 seen gives the 3 expected below.
            requests("[{\"id\":\"a\",\"description\":\"x\",\"comments\":4,\"seen\":1,\"created\":1}]")
            UnityUtils.CheckTicketsInZendeskFromUnity("SupportPanel", "OnTicketsCount")
            shadowOf(Looper.getMainLooper()).idle()
            // Stored data that is not a list makes the count -1 instead of throwing.
            requests("not a list")
            UnityUtils.CheckTicketsInZendeskFromUnity("SupportPanel", "OnTicketsCount")
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            System.setOut(console)
        }
        assertEquals(
            listOf("UnitySendMessage SupportPanel.OnTicketsCount 3", "UnitySendMessage SupportPanel.OnTicketsCount -1"),
            out.toString().lines().filter { it.startsWith("UnitySendMessage") }
        )
    }

    @Test
    fun unityUtilsOpensTheHelpCenterWithTheInstallationId() {
        UnityUtils.initialize(UnityPlayer.currentActivity as AppCompatActivity)
        UnityUtils.ShowHelpCenter("{\"360021242292\":\"nbo\"}")
        val intent = nextStarted()
        assertTrue(intent.component!!.className.endsWith("HelpCenterActivity"))
        val fields = (intent.getSerializableExtra("config") as Config).customFields.associate { it.id to it.value }
        // The help centre gets the installation id under its own field id, next to the game's
        // field.
        assertEquals(mapOf(360000890111L to Identification.getInstance().installationId.get(), 360021242292L to "nbo"), fields)
    }
}
