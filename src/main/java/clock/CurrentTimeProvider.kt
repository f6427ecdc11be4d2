package clock

import app.settings.AppSettings
import app.transform.SettingsTransform

/**
 * The time that timers measure with, in milliseconds.
 */
fun interface CurrentTimeProvider {
    fun now(): Long

    companion object {
        @JvmField
        val SYSTEM = CurrentTimeProvider { System.currentTimeMillis() }

        // ads2/AdsManager (settings form): the crash reporter's default settings, which hold for
        // an hour.
        @JvmStatic
        fun defaultSettings(timeProvider: CurrentTimeProvider): AppSettings =
            SettingsTransform.defaultSettings(SettingsTransform(7))
    }
}
