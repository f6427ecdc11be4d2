/*
 * Starts the app under Robolectric and checks that its application class turns the module and
 * IronSource loggers off and is stored as the registry's context.
 */
package com.lorrafen.template

import adlog.IronSourceLoggers
import example.startApp
import java.util.logging.Level
import modulelog.ModuleLoggers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registry.ModuleRegistry

@RunWith(RobolectricTestRunner::class)
class TemplateApplicationTest {

    @Test
    fun startCreatesTheApplicationWithItsLoggersOffAndKeepsTheContext() {
        val application = startApp()

        assertTrue(application is TemplateApplication)
        assertEquals(Level.OFF, ModuleLoggers.logger.level)
        assertEquals(Level.OFF, IronSourceLoggers.logger.level)
        // An identity check, so the registry must hold the application object itself and not some
        // other context.
        assertSame(application, ModuleRegistry.context)
    }
}
