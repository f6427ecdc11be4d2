/*
 * Exercises the rate dialog through the game's plugin calls and checks which requests are allowed
 * and how the stored request count moves. It also checks the dialog states reported under
 * ERDialogStateChanged. Each test clears the rate preferences and re-runs UnityInit and RateInit.
 * The rate components stay alive for the whole process, so subscriptions from earlier tests can
 * report the same state twice.
 */
package com.lorrafen.rate.unity

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.rate.ui.RateActivity
import com.lorrafen.unity.JavaMessageHandler
import example.startApp
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ratecore.RateComponents

@RunWith(RobolectricTestRunner::class)
class RateDialogPluginTest {

    /**
     * States are added from the rate parts' own thread while the test thread reads them, so the
     * list is synchronized.
     */
    private val states: MutableList<String> = Collections.synchronizedList(mutableListOf())

    @Before
    fun start() {
        startApp()
        // Clearing the preferences resets the counter and the turned-off flag, so the counts below
        // start from zero.
        RateComponents.get().storage.prefs.edit().clear().commit()
        UnityPlugin.UnityInit("{}", JavaMessageHandler { key, value -> if (key == "ERDialogStateChanged") states.add(value) })
        RateDialogPlugin.RateInit()
    }

    /**
     * Brings up the activity that an allowed request starts and presses [button]. The rate parts
     * live for the process, so an earlier test's subscription may repeat a state.
     */
    private fun press(button: Int) {
        // The activity is built directly rather than taken from the started intent, and setup()
        // takes it far enough to show its dialog.
        Robolectric.buildActivity(RateActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // The states reach the game from the rate parts' own thread; the last one is closed.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.contains("{\"state\":\"closed\"}")) return
            Thread.sleep(10)
        }
    }

    @Test
    fun ratingShowsTheDialogOnTheThirdRequestAndTurnsItOff() {
        assertFalse(RateDialogPlugin.RateDialogShow())
        assertFalse(RateDialogPlugin.RateDialogShow())
        // The first two requests are refused and the third is allowed, each one counted.
        assertTrue(RateDialogPlugin.RateDialogShow())
        press(DialogInterface.BUTTON_POSITIVE)
        // distinct() drops repeats from subscriptions that earlier tests left behind.
        assertEquals(listOf("{\"state\":\"shown\"}", "{\"state\":\"rated\"}", "{\"state\":\"closed\"}"), states.toList().distinct())
        assertFalse(RateDialogPlugin.RateDialogShow())
        // There were four calls but a count of 3, so a request that is refused after rating has
        // turned the dialog off is not counted.
        assertEquals(3, RateComponents.get().storage.rateCount())
    }

    @Test
    fun decliningKeepsTheDialogForTheNextInterval() {
        repeat(2) { RateDialogPlugin.RateDialogShow() }
        // A JSON options string can be passed. Here it sets show_delay_ms to 0, and the request is
        // still the third one and is allowed.
        assertTrue(RateDialogPlugin.RateDialogShow("{\"show_delay_ms\": 0}"))
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(states.containsAll(listOf("{\"state\":\"canceled\"}", "{\"state\":\"closed\"}")))
        repeat(4) { assertFalse(RateDialogPlugin.RateDialogShow()) }
        assertTrue(RateDialogPlugin.RateDialogShow())
        // Worked count: 3 before the decline, then 4 refused and 1 allowed, so 3 + 5 = 8.
        // Declining only waits for the next interval instead of turning the dialog off.
        assertEquals(8, RateComponents.get().storage.rateCount())
    }

    @Test
    fun aTurnedOffDialogIsRefusedWithoutCounting() {
        RateComponents.get().storage.disable()
        assertFalse(RateDialogPlugin.RateDialogShow())
        assertFalse(RateDialogPlugin.RateDialogShow("{}"))
        assertEquals(0, RateComponents.get().storage.rateCount())
    }
}
