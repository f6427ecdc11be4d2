/*
 * Runs the consent screens of a started app against a local consent server that answers with a
 * region, finding and tapping texts in the shown view tree. Before each test, the consent core
 * kept in the singleton holder is cleared and a server is started; after it, the server stops and
 * the kept core is put back. The tests cover the first-start, later-start and outside-EU flows,
 * the ad preferences and partner lists, and the privacy settings and policy pages. They check the
 * shown activity, the screen texts, the stored consent states and the IAB keys in default shared
 * preferences.
 */
package com.lorrafen.consent2.ui.consent

import android.graphics.Rect
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.consent.flow.ConsentOpenMode
import app.consent3.ConsentManager
import ccpa.CcpaStatus
import com.lorrafen.consent2.R
import consent.gdpr.ConsentStatus
import holders.SingletonHolder
import consentserver.ConsentServer
import example.bringUpStarted
import example.launcher
import example.printScreen
import example.screenTexts
import example.shown
import example.shownStack
import example.shownViews
import example.startApp
import example.tap
import example.webViews
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The consent screens from the program's start, with the consent server's stand-in in the EU. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ConsentScreensTest {

    /**
     * Replaced in outsideTheEuTheTermsAloneAreAsked, so stopServer stops whichever server is
     * current.
     */
    private lateinit var server: ConsentServer

    /** The consent core is made once per process: each test gets its own, as a new install does. */
    private val holder = SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }

    /**
     * The holder's value for the config factory before the test, written back in stopServer.
     */
    private var kept: Any? = null

    @Before
    fun startServer() {
        shownStack.clear()
        kept = holder.get(ConsentManager.CONFIG_FACTORY)
        // The field is read and written on the factory object itself, so this clear and the
        // restore after the test must bracket every test.
        holder.set(ConsentManager.CONFIG_FACTORY, null)
        // Answers with the EU region; one test stops it and starts a US one before the app starts.
        server = ConsentServer(8089, "EU", 1, null).apply { start() }
    }

    @After
    fun stopServer() {
        server.stop()
        holder.set(ConsentManager.CONFIG_FACTORY, kept)
    }

    /**
     * A getter, so each read calls create() again and gets whatever core the holder has for this
     * test.
     */
    private val consent: ConsentManager get() = ConsentManager.CONFIG_FACTORY.create()

    /** Opens the consent screen in [mode] over the game, as the plug-in's calls do. */
    private fun open(mode: ConsentOpenMode) {
        ConsentActivity.show(launcher!!.get(), mode)
        bringUpStarted(RuntimeEnvironment.getApplication(), true)
    }

    /** Starts the app as Android does and brings up what the launcher opened. */
    private fun start() {
        startApp()
        bringUpStarted(RuntimeEnvironment.getApplication(), true)
    }

    /** The user taps [text], and the screen settles. */
    private fun userTaps(text: String) {
        // The failure message lists the screen's texts, so a missing button shows what was there
        // instead.
        assertTrue("$text on screen: ${screenTexts()}", tap(text))
        printScreen()
    }

    /** The app's icon, shown with the page, covers none of the page's texts or buttons. */
    private fun assertTheIconCoversNoText() {
        val root = shown!!.get().window.decorView
        // The icon must be visible at all, or the check fails before any text is compared.
        val icon = Rect().also { assertTrue(root.findViewById<View>(R.id.appSplash)!!.getGlobalVisibleRect(it)) }
        // Each visible TextView's on-screen rectangle is tested against the icon's;
        // Rect.intersects is true only when the two overlap.
        for (view in shownViews(root).filterIsInstance<TextView>()) {
            val text = Rect().also { view.getGlobalVisibleRect(it) }
            assertFalse("${view.text} under the icon", Rect.intersects(icon, text))
        }
    }

    @Test
    fun firstStartInTheEuShowsTheConsentScreen() {
        start()
        assertTrue(shown?.get() is ConsentActivity)
        assertTrue(screenTexts().containsAll(listOf("Accept and continue", "Options")))
        assertTheIconCoversNoText()
    }

    @Test
    fun acceptStoresTheConsentAndTheGameGoesOn() {
        start()
        userTaps("Accept and continue")
        userTaps("Accept")
        // No screen is left shown once the answer is given.
        assertNull(shown)
        assertEquals(ConsentStatus.ACCEPTED, consent.module.consentController.gdprConsent.state())
        // After an accept in the EU, the controller's next step is FINISH.
        assertEquals("FINISH", consent.module.consentController.nextStep().name)
    }

    @Test
    fun outsideTheEuTheTermsAloneAreAsked() {
        server.stop()
        // The EU server is swapped before start(), so this app's first start gets the US answer.
        server = ConsentServer(8089, "US", 1, null).apply { start() }
        start()
        // One tap ends the flow here, where the EU flow needs two.
        userTaps("Accept and continue")
        assertNull(shown)
        assertEquals("FINISH", consent.module.consentController.nextStep().name)
    }

    @Test
    fun laterStartAfterAnAnswerShowsNoConsentScreen() {
        start()
        userTaps("Accept and continue")
        userTaps("Accept")
        // The first launcher goes through pause, stop and destroy before a second start, as when
        // the app is closed and launched again.
        launcher!!.pause().stop().destroy()
        start()
        assertNull(shown)
        // The second start opened no further activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun adPreferencesAskToSaveUnsavedChangesAndSaveThem() {
        start()
        userTaps("Accept and continue")
        userTaps("Ad preferences")
        // Personalised ads start off on the preferences screen.
        assertTrue(screenTexts().contains("Personalised ads are off"))
        // Switches on the storage purpose only, leaving an unsaved change on the screen.
        assertTrue(tap("Store and/or access information on a device", toggle = true))
        // Back with an unsaved change asks to save rather than leaving.
        shown!!.get().let { (it as ConsentActivity).onBackPressedDispatcher.onBackPressed() }
        printScreen()
        assertTrue(screenTexts().contains("Unsaved changes"))
        userTaps("Save")
        assertTrue(screenTexts().contains("Preferences saved"))
        // Purpose 1 (storage on the device) alone is on.
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // Trailing zeros are cut so the check ignores the string's length: "1000" becomes "1".
        assertEquals("1", prefs.getString("IABTCF_PurposeConsents", null)!!.replace(Regex("0+$"), ""))
    }

    @Test
    fun partnersAndLearnMoreListsOpenFromTheAdPreferences() {
        start()
        userTaps("Accept and continue")
        userTaps("Ad preferences")
        assertTheIconCoversNoText()
        userTaps("Partners")
        assertTrue(screenTexts().containsAll(listOf("IAB vendors", "AppLovin", "Other partners", "Pangle")))
        assertTheIconCoversNoText()
        // Back from the partners list returns to the ad preferences, where the purpose can be
        // tapped.
        shown!!.get().let { (it as ConsentActivity).onBackPressedDispatcher.onBackPressed() }
        printScreen()
        userTaps("Store and/or access information on a device")
        userTaps("Learn more")
        assertTrue(screenTexts().contains("Store and/or access information on a device"))
        // The learn-more screen only describes the purpose and offers no Save and exit.
        assertFalse(screenTexts().contains("Save and exit"))
        assertTheIconCoversNoText()
    }

    @Test
    fun privacySettingsPageComesFromTheConsentServerAndItsLinksReachTheApp() {
        start()
        userTaps("Accept and continue")
        userTaps("Accept")
        open(ConsentOpenMode.PRIVACY_SETTINGS)
        // The page lives on through a garbage collection.
        System.gc()
        // Exactly one WebView is expected; single() fails on none or on more than one.
        val web = webViews(shown!!.get().window.decorView).single()
        // The page comes from the local consent server's setup path.
        assertEquals("http://127.0.0.1:8089/setup", shadowOf(web).lastLoadedUrl)
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "action://open?title=Privacy%20settings"))
        printScreen()
        assertTrue(screenTexts().contains("Privacy settings"))
        // "on" opts out; a status other than "on" is stored as accepted.
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "action://update-ccpa-settings?status=on")
        assertEquals(CcpaStatus.REJECTED, consent.module.consentController.adsStore.ccpaStatus)
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "action://update-ccpa-settings?status=maybe")
        assertEquals(CcpaStatus.ACCEPTED, consent.module.consentController.adsStore.ccpaStatus)
        // Subscribed before the tap, so the request the tap emits is counted.
        val support = consent.contactSupportRequests.test()
        userTaps("Contact support")
        support.assertValueCount(1)
        // Contact support also closes the consent screen.
        assertNull(shown)
    }

    @Test
    fun policyAndTermsOpenInTheAppsBrowser() {
        start()
        userTaps("Accept and continue")
        userTaps("Accept")
        open(ConsentOpenMode.PRIVACY_POLICY)
        // The policy opens in the app's own WebView, loading the vendor's policy page.
        assertTrue(screenTexts().contains("Privacy Policy"))
        val web: WebView = webViews(shown!!.get().window.decorView).single()
        assertEquals("https://www.vendor.example/privacy", shadowOf(web).lastLoadedUrl)
    }
}
