/*
 * Checks what the messaging service does with a new token on a started app. The service is built
 * through Robolectric and its onNewToken called directly, after which the token is read back from
 * the startup tracker's token preference, and the crash reporter's breadcrumbs are searched for a
 * Startup entry.
 */
package com.lorrafen.fcm

import app.startup.StartupInitializer
import crashreport.CrashReporter
import example.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FcmMessagingServiceTest {

    @Test
    fun newTokenIsStoredInTheStartupTracker() {
        val application = startApp()

        Robolectric.buildService(FcmMessagingService::class.java).create().get().onNewToken("token-1")

        val tracker = StartupInitializer.FACTORY.get<StartupInitializer>(application).tracker
        assertEquals("token-1", tracker.tokenPreference.get())
    }

    @Test
    fun startupNotesInTheCrashReportWhetherATokenIsStored() {
        startApp()

        Robolectric.buildService(FcmMessagingService::class.java).create().get().onNewToken("token-1")

        val breadcrumbs = CrashReporter.getInstance().core.breadcrumbs
        // The breadcrumb can arrive after onNewToken returns, so it is polled for up to about 2
        // seconds in 10 ms steps.
        for (i in 0 until 200) {
            if (breadcrumbs.any { it.contains(": Startup: ") }) break
            Thread.sleep(10)
        }
        // The failure message prints all breadcrumbs.
        assertTrue(breadcrumbs.toString(), breadcrumbs.any { it.contains(": Startup: ") })
    }
}
