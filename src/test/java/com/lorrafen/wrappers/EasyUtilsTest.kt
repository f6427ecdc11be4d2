/*
 * Checks how EasyUtils answers permission requests to the game. Every answer arrives as an
 * EPermissionRequestResult message carrying the result and the permission name, sent through the
 * handler registered by UnityInit. The tests cover a granted prompt, a denied notification prompt
 * that is not asked again, an already granted permission, and a notification request from an app
 * targeting an older SDK.
 */
package com.lorrafen.wrappers

import android.app.NotificationManager
import android.os.Looper
import com.applovin.impl.E1_2
import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.unity.JavaMessageHandler
import com.unity3d.player.UnityPlayer
import example.answerPermissionRequest
import example.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EasyUtilsTest {

    private val messages = mutableListOf<String>()

    private fun start() {
        startApp()
        UnityPlugin.UnityInit("{}", JavaMessageHandler { key, value -> messages.add("$key $value") })
    }

    @Test
    fun aGrantedRequestIsAnsweredThroughEPermissionRequestResult() {
        start()
        // This request opens a prompt on the current activity, which answerPermissionRequest then
        // resolves.
        EasyUtils.RequestPermission("android.permission.CAMERA")
        answerPermissionRequest(UnityPlayer.currentActivity!!, true)

        assertEquals(listOf("EPermissionRequestResult {\"result\":true,\"permission\":\"android.permission.CAMERA\"}"), messages)
        assertTrue(EasyUtils.IsPermissionGranted("android.permission.CAMERA"))
    }

    @Test
    fun aDeniedNotificationRequestIsAnsweredFalseAndNotAskedAgain() {
        start()
        EasyUtils.RequestNotificationPermission()
        answerPermissionRequest(UnityPlayer.currentActivity!!, false)
        // Keeps the requested-permissions record from the first prompt so that the check at the
        // end can tell whether a second prompt was made.
        val requests = shadowOf(UnityPlayer.currentActivity!!).lastRequestedPermission
        EasyUtils.RequestNotificationPermission()
        // The second answer is posted to the main thread, so it appears only after idling.
        shadowOf(Looper.getMainLooper()).idle()

        val denied = "EPermissionRequestResult {\"result\":false,\"permission\":\"android.permission.POST_NOTIFICATIONS\"}"
        assertEquals(listOf(denied, denied), messages)
        // An identity check: the record is the same object, so the repeated request after a denial
        // produced no new system prompt.
        assertTrue(requests === shadowOf(UnityPlayer.currentActivity!!).lastRequestedPermission)
    }

    @Test
    fun anAlreadyGrantedPermissionIsAnsweredTrueAtOnce() {
        start()
        // With the permission already granted, the request is answered true with no prompt.
        shadowOf(UnityPlayer.currentActivity!!.application).grantPermissions("android.permission.RECORD_AUDIO")
        EasyUtils.RequestPermission("android.permission.RECORD_AUDIO")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("EPermissionRequestResult {\"result\":true,\"permission\":\"android.permission.RECORD_AUDIO\"}"), messages)
    }

    @Test
    fun anOlderTargetGetsTheNotificationPromptThroughAChannelAndIsAnsweredTrue() {
        start()
        val activity = UnityPlayer.currentActivity!!
        // SDK 32 is below Android 13, where the notification permission became a runtime one, so
        // no prompt is expected.
        activity.applicationInfo.targetSdkVersion = 32
        EasyUtils.RequestNotificationPermission()
        shadowOf(Looper.getMainLooper()).idle()

        val manager = activity.getSystemService(NotificationManager::class.java)!!
        // On this path a notification channel, whose id E1_2.b() gives, is deleted after the
        // request, and the result is still true.
        assertTrue(shadowOf(manager).isChannelDeleted(E1_2.b().id))
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf("EPermissionRequestResult {\"result\":true,\"permission\":\"android.permission.POST_NOTIFICATIONS\"}"), messages)
    }
}
