/*
 * Exercises the consent plug-in's game-facing calls on a started app. start() gives UnityInit a
 * handler that keeps each message as "key value" and returns the consent core from its factory.
 * detectWithServer runs region detection once against a local consent server answering a given
 * region, and stops the server even if detection fails. The tests check the region code after each
 * answer and with no server, and that a consent change reaches the game once despite two
 * subscriptions. They also cover the contact-support and delete-user-data messages, consent
 * parameters on tracked events, and the IAB values written to default shared preferences.
 */
package com.lorrafen.consent2.unity

import android.os.Looper
import android.preference.PreferenceManager
import app.consent3.ConsentManager
import app.consent3.ConsentManager2
import bitset.EasyBitSet
import ccpa.CcpaStatus
import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.unity.JavaMessageHandler
import consent.gdpr.ConsentStatus
import consentserver.ConsentServer
import domain.EtsModule
import example.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vendorlist.VendorListDto
import vendorlist.VendorListStateInfo

@RunWith(RobolectricTestRunner::class)
class ConsentPluginTest {

    /**
     * Every message the game handler received, in arrival order.
     */
    private val messages = mutableListOf<String>()

    /** Starts the app as Android does, and the game's UnityInit with a handler that keeps each message. */
    private fun start(): ConsentManager {
        startApp()
        UnityPlugin.UnityInit("{}", JavaMessageHandler { key, value -> messages.add("$key $value") })
        return ConsentManager.CONFIG_FACTORY.create()
    }

    /** Runs the main looper until [done] holds or 3 seconds pass. */
    private fun waitFor(done: () -> Boolean) {
        // Stops quietly at the deadline, so waitFor { false } just pumps the looper for the full 3
        // seconds.
        val end = System.currentTimeMillis() + 3000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The region as the consent flow detects it, with the consent server answering [region]. */
    private fun detectWithServer(consent: ConsentManager, region: String) {
        val server = ConsentServer(8089, region, 3, null)
        server.start()
        try {
            // Blocks until detection completes or fails; the finally frees the server's port for
            // the next call, as the region test makes two in a row.
            ConsentManager2.detectRegion(consent.module.consentController).blockingAwait()
        } finally {
            server.stop()
        }
    }

    @Test
    fun appliesIsTheRegionOfTheServersLastAnswer() {
        val consent = start()
        ConsentPlugin.ConsentInit()
        detectWithServer(consent, "EU")
        // GetApplies follows the latest answer: 1 after EU, then 2 after US.
        assertEquals(1, ConsentPlugin.GetApplies())
        detectWithServer(consent, "US")
        assertEquals(2, ConsentPlugin.GetApplies())
    }

    @Test
    fun appliesWithTheServerDownIsOneOnline() {
        startApp()
        // A manager of its own, so that no earlier answer of the server is kept.
        val consent = ConsentManager(RuntimeEnvironment.getApplication())
        ConsentManager2.detectRegion(consent.module.consentController).blockingAwait()
        // With no server answering, detection still completes and the region code is 1.
        assertEquals(1, consent.getRegionCode())
    }

    @Test
    fun consentGivenReachesTheGameOnce() {
        val consent = start()
        ConsentPlugin.ConsentInit()
        ConsentPlugin.SubscribeOnConsentChanges()
        // The second subscription must not double the message to the game.
        ConsentPlugin.SubscribeOnConsentChanges()
        assertFalse(ConsentPlugin.HasConsent())
        // Finishing the consent flow is what turns HasConsent true here.
        consent.module.consentController.finishConsent()
        waitFor { ConsentPlugin.HasConsent() && messages.isNotEmpty() }
        // Keeps the looper running for the full 3 seconds, so a late second EConsent message would
        // still be caught.
        waitFor { false }
        assertTrue(ConsentPlugin.HasConsent())
        assertEquals(listOf("EConsent {\"consent\":true}"), messages.filter { it.startsWith("EConsent") })
    }

    @Test
    fun contactSupportRequestReachesTheGame() {
        val consent = start()
        ConsentPlugin.ConsentInit()
        // What the privacy settings page's support link does.
        consent.contactSupportRequests.onNext(Unit)
        waitFor { messages.isNotEmpty() }
        // Each message must be the support one; repeats of it are allowed.
        assertTrue(messages.isNotEmpty() && messages.all { it == "EContactSupport {}" })
    }

    @Test
    fun deleteUserDataWaitsForTheGame() {
        val consent = start()
        ConsentPlugin.SubscribeOnDeleteUserData()
        // test() subscribes, so the deletion request is pending from here.
        val request = consent.module.eventSource.deleteUserData().test()
        waitFor { messages.isNotEmpty() }
        assertEquals(listOf("EDeleteUserData {}"), messages)
        // The request stays open until the game reports DeleteUserDataFinished.
        request.assertNotComplete()
        ConsentPlugin.DeleteUserDataFinished()
        request.assertComplete()
    }

    @Test
    fun eventWithConsentParamsReachesTheTrackerWithTheConsentStates() {
        start()
        // Subscribed before the event is sent; single() then fails on none or on several events.
        val events = EtsModule.get().tracker.eventsGatewayStorage.test()
        ConsentPlugin.SendEventWithConsentParams("level_start")
        val event = events.values().single()
        assertEquals("level_start", event.eventName)
        // The AGAP state goes only to the phase events, not to the consent parameters.
        for (key in listOf("consent_easy_state", "consent_ccpa_state", "consent_gdpr_state", "consent_region", "consent_region_source")) {
            assertNotNull(key, event.eventParameters.getString(key))
        }
    }

    @Test
    fun ccpaOptOutInCaliforniaIsWrittenAsTheIabString() {
        startApp()
        val consent = ConsentManager(RuntimeEnvironment.getApplication())
        detectWithServer(consent, "US_CA")
        // Setting the rejected status after a California answer writes the US privacy string under
        // its IAB key with no further call.
        consent.module.consentController.adsStore.ccpaStatus = CcpaStatus.REJECTED
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        assertEquals("1YYN", prefs.getString("IABUSPrivacy_String", null))
    }

    @Test
    fun acceptedGdprConsentIsWrittenUnderTheIabKeys() {
        startApp()
        val consent = ConsentManager(RuntimeEnvironment.getApplication())
        // Ids map to bit indexes from 1: purpose 1 in a three-bit set is written as "100", and
        // vendor 2 as "010".
        val purposes = EasyBitSet(3).apply { set(1, true) }
        val vendors = EasyBitSet(3).apply { set(2, true) }
        val info = VendorListStateInfo(2, 5, purposes, EasyBitSet(3), vendors, EasyBitSet(3))
        val list = VendorListDto(2, 5, "en", emptyList(), vendors = listOf(VendorListDto.Vendor(2, "Vendor")))
        consent.gdpr.saveConsentData(ConsentStatus.ACCEPTED, list, info, null)
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        assertEquals(350, prefs.getInt("IABTCF_CmpSdkID", -1))
        assertEquals(330, prefs.getInt("IABTCF_CmpSdkVersion", -1))
        assertEquals("100", prefs.getString("IABTCF_PurposeConsents", null))
        assertEquals("010", prefs.getString("IABTCF_VendorConsents", null))
        assertEquals(ConsentStatus.ACCEPTED, consent.gdpr.state())
    }
}
