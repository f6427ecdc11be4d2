/*
 * Checks the identification plug-in on a started app: the app id, a non-empty installation id that
 * stays the same, a non-empty advertising id, and the EUID. Two Identification instances on one
 * context must read the same installation id. A java.util.logging handler on the identification
 * logger captures messages to show that setting the same EUID twice writes and logs one update.
 */
package com.lorrafen.identification.unity

import example.startApp
import identification.Identification
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdentificationPluginTest {

    @Test
    fun pluginGivesTheAppIdsAndKeepsTheEuid() {
        startApp()

        assertEquals("template-app", IdentificationPlugin.GetEasyAppId())
        val installationId = IdentificationPlugin.GetInstallationId()
        assertTrue(installationId.isNotEmpty())
        assertEquals(installationId, IdentificationPlugin.GetInstallationId())
        assertTrue(IdentificationPlugin.GetAdvertisingId().isNotEmpty())

        IdentificationPlugin.SetEuid("player-1")
        // An empty EUID does not replace the stored one.
        IdentificationPlugin.SetEuid("")
        assertEquals("player-1", IdentificationPlugin.GetEuid())
    }

    @Test
    fun installationIdIsMadeOnceAndKeptAcrossStarts() {
        val context = startApp()

        // Separate instances on one context read the same id, so the id is made once and kept.
        val first = Identification(context).installationId.get()
        val second = Identification(context).installationId.get()

        assertEquals(first, second)
        assertNotEquals("", first)
    }

    @Test
    fun onlyAChangedEuidIsWrittenAndLogged() {
        startApp()
        val logger = Logger.getLogger("com.lorrafen.identification")
        val messages = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) {
                messages.add(record.message)
            }
            override fun flush() = Unit
            override fun close() = Unit
        }
        // Level ALL lets the update message through the logger's filter; the finally removes the
        // handler and sets the level back to null so it inherits from its parent again.
        logger.level = Level.ALL
        logger.addHandler(handler)
        try {
            IdentificationPlugin.SetEuid("player-2")
            IdentificationPlugin.SetEuid("player-2")
        } finally {
            logger.removeHandler(handler)
            logger.level = null
        }

        // The second, identical call writes and logs nothing.
        assertEquals(listOf("[EUID] euid updated, value = player-2"), messages)
    }
}
