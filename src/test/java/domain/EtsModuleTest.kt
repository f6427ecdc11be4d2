package domain

import analytics.EventBuilder
import android.os.Looper
import app.abtest.AbTestsImpl
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorrafen.consent2.unity.ConsentPlugin
import com.lorrafen.modules.unity.UnityPlugin
import com.lorrafen.unity.JavaMessageHandler
import config.CrossPromoStorage
import entity.StorableEvent
import etsserver.EtsServer
import example.launcher
import example.startApp
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tracking.EventTracker

@RunWith(RobolectricTestRunner::class)
class EtsModuleTest {

    private val dir = Files.createTempDirectory("ets-server")

    private var server: EtsServer? = EtsServer.start(8765, dir)

    /** Nothing is left for this app's module to send to a later test's server. */
    @After
    fun stop() {
        EtsModule.get().repository.database.removeAllEvents()
        server?.stop()
    }

    /** Replaces one of the server's settings (config, autoconfig, server-events). */
    private fun put(path: String, json: String) {
        val connection = URL("http://localhost:8765/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    /** The events named [names] that the server has stored (earlier tests' apps may still send others). */
    private fun received(vararg names: String): List<JsonObject> = File(dir.toFile(), "events.jsonl").takeIf { it.exists() }
        ?.readLines()?.map { JsonParser.parseString(it).asJsonObject }?.filter { it["name"].asString in names } ?: emptyList()

    /** Runs the main looper until [done] holds, for at most 5 seconds of work. */
    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** Starts the app and the game's UnityInit, and waits for the server's config. */
    private fun start(config: String): EtsModule {
        put("config", config)
        startApp()
        UnityPlugin.UnityInit("{}", JavaMessageHandler { _, _ -> })
        val module = EtsModule.get()
        waitFor { module.config.config().sendInterval == JsonParser.parseString(config).asJsonObject["send_interval"].asLong }
        return module
    }

    /** The user leaves the app for longer than the session's grace period and comes back. */
    private fun newSession() {
        launcher!!.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        launcher!!.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pluginEventsAreStoredThenSentWithTheirParametersAndAnImmediateOneAtOnce() {
        start("""{"send_interval":1,"immediate_events":["tutorial_start"]}""")
        ConsentPlugin.SendEventWithConsentParams("tutorial_start")
        ConsentPlugin.SendEventWithConsentParams("tutorial_end")
        // The consent screens track theirs through the app's event tracker.
        EventTracker.track(EventBuilder("gdpr_terms_impression").build())
        val names = arrayOf("tutorial_start", "tutorial_end", "gdpr_terms_impression")
        waitFor { received(*names).size == 3 }
        val (immediate, batched) = received(*names).partition { it["immediate"].asBoolean }
        assertEquals("tutorial_start", immediate.single()["name"].asString)
        assertEquals(setOf("tutorial_end", "gdpr_terms_impression"), batched.map { it["name"].asString }.toSet())
        for (event in received("tutorial_start", "tutorial_end")) {
            assertTrue(event["parameters"].asJsonObject.has("consent_gdpr_state"))
        }
        waitFor { EtsModule.get().repository.database.dao.countEvents() == 0 }
    }

    @Test
    fun storedEventsAreRemovedWhenTheConfigStopsTrackingAndRegistrationResumesWhenItAllows() {
        val module = start("""{"send_interval":3600}""")
        val dao = module.repository.database.dao
        ConsentPlugin.SendEventWithConsentParams("level_end")
        waitFor { dao.countEvents() == 1 }

        put("config", """{"send_interval":3600,"enabled":false}""")
        newSession()
        waitFor { !module.config.config().enabled && dao.countEvents() == 0 }
        ConsentPlugin.SendEventWithConsentParams("level_end")
        Thread.sleep(300)
        assertEquals(0, dao.countEvents())

        put("config", """{"send_interval":3600,"enabled":true}""")
        newSession()
        waitFor { module.config.config().enabled }
        ConsentPlugin.SendEventWithConsentParams("level_end")
        waitFor { dao.countEvents() == 1 }
    }

    @Test
    fun aNewSessionLoadsTheConfigGivesGroupsToKeysWithoutOneAndLoadsTheServerEvents() {
        // The first session finds no server; the next one asks again.
        server!!.stop()
        startApp()
        val module = EtsModule.get()
        val events = module.tracker.eventsGatewayStorage.test()
        server = EtsServer.start(8765, dir)
        put("autoconfig", """{"timeout":0,"groups":{"button_color":"red","level_set":"b"}}""")
        put("server-events", """{"events":[{"name":"welcome_offer","parameters":{"price":"0.99"}}]}""")
        put("config", """{"send_interval":3600}""")
        newSession()
        // The SDK config manager asks for the config too, and keeps it.
        waitFor { CrossPromoStorage(RuntimeEnvironment.getApplication()).storedConfig == """{"send_interval":3600}""" }
        waitFor { module.config.config().sendInterval == 3600L }
        assertEquals(3600L, module.config.config().sendInterval)
        waitFor { module.abTestApi.getGroup("level_set") == "b" }
        val groups = AbTestsImpl(RuntimeEnvironment.getApplication()).storage
        assertEquals(listOf("button_color:red", "level_set:b"), runBlocking { groups.groupsFlow().first() }.sorted())
        waitFor { events.values().count { it.eventName == "ab_group" } == 2 }
        // The loaded server-side events are sent on to the tracker.
        waitFor { events.values().any { it.eventName == "welcome_offer" } }
        assertEquals("0.99", events.values().single { it.eventName == "welcome_offer" }.eventParameters.getString("price"))

        // The next session keeps the groups that keys have and gives one to a new key.
        put("autoconfig", """{"timeout":0,"groups":{"button_color":"blue","bonus":"on"}}""")
        newSession()
        waitFor { module.abTestApi.getGroup("bonus") == "on" }
        assertEquals("red", module.abTestApi.getGroup("button_color"))
    }

    @Test
    fun anEventThatTheStoppedServerMissedIsSentByALaterBatchUntilTheRetryDaysHavePassed() {
        val module = start("""{"send_interval":1,"immediate_events":["tutorial_start"],"retry":{"enabled":true,"duration":1}}""")
        val dao = module.repository.database.dao
        server!!.stop()
        ConsentPlugin.SendEventWithConsentParams("tutorial_start")
        waitFor { dao.getEvents(false, 10).singleOrNull()?.failed == true }

        server = EtsServer.start(8765, dir)
        waitFor { received("tutorial_start").isNotEmpty() }
        assertEquals(false, received("tutorial_start").single()["immediate"].asBoolean)
        waitFor { dao.countEvents() == 0 }

        // One that is still not sent after the retry config's days is removed at the next session.
        server!!.stop()
        dao.insertEvent(StorableEvent("tutorial_start", "{}", 0, false, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)))
        newSession()
        waitFor { dao.countEvents() == 0 }
    }
}
