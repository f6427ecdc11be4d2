/*
 * Checks that the launcher is resumed and that a deep link from a new intent reaches the game. The
 * link is stored from the intent's data and read through both EasyUtils and UnityUtils, and the
 * two readers clear it differently.
 */
package com.lorrafen.wrappers

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.appcompat.app.AppCompatActivity
import com.lorrafen.template.SplashActivity
import com.lorrafen.unity.UnityUtils
import com.unity3d.player.UnityPlayer
import example.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WrapperAndroidTest {

    @Test
    fun theLauncherIsResumedAndANewIntentsDeepLinkReachesTheGame() {
        startApp()
        val activity = UnityPlayer.currentActivity as SplashActivity
        assertEquals(Lifecycle.State.RESUMED, (activity as AppCompatActivity).lifecycle.currentState)

        // The link is the intent's data string.
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("lorrafen://open/level/7")))

        assertEquals("lorrafen://open/level/7", EasyUtils.GetDeeplink())
        // Reading through EasyUtils leaves the link in place. Reading through UnityUtils returns
        // it once and clears it, so the next read gives an empty string.
        assertEquals("lorrafen://open/level/7", UnityUtils.GetDeepLink())
        assertEquals("", UnityUtils.GetDeepLink())
        // ResetDeeplink is the way to clear the link through EasyUtils.
        EasyUtils.ResetDeeplink()
        assertEquals("", EasyUtils.GetDeeplink())
    }

    @Test
    fun anIntentWithoutDataKeepsTheDeepLink() {
        startApp()
        val activity = UnityPlayer.currentActivity!!
        WrapperAndroid.OnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("lorrafen://shop")))
        // An intent with no data leaves the stored link unchanged, so a later plain launch does
        // not wipe a pending deep link.
        WrapperAndroid.OnNewIntent(activity, Intent(Intent.ACTION_MAIN))
        assertTrue(EasyUtils.GetDeeplink() == "lorrafen://shop")
    }
}
