/*
 * Checks how RateUsHelper opens the store page. It starts a market: intent by default and falls
 * back to the https store page when no app answers that intent.
 */
package com.lorrafen.unity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.unity3d.player.UnityPlayer
import example.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateUsHelperTest {

    @Test
    fun theStoreAppIsAskedFirst() {
        startApp()
        val activity = UnityPlayer.currentActivity!!
        // Takes the launch intent off the queue, so the next read returns only what
        // OpenAppInPlayStore starts.
        shadowOf(activity).nextStartedActivity
        RateUsHelper.OpenAppInPlayStore("com.lorrafen.template")

        assertEquals("market://details?id=com.lorrafen.template", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theWebPageOpensWhenNoStoreAnswers() {
        val application = startApp()
        val activity = UnityPlayer.currentActivity!!
        shadowOf(activity).nextStartedActivity
        val page = "https://play.google.com/store/apps/details?id=com.lorrafen.template"
        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        }
        // Only the web URL gets a resolver. With activity checking on, starting the market intent
        // finds no activity and fails, which sends the helper to its fallback.
        shadowOf(application.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser)
        shadowOf(application).checkActivities(true)

        RateUsHelper.OpenAppInPlayStore("com.lorrafen.template")

        assertEquals(page, shadowOf(activity).nextStartedActivity.dataString)
    }
}
