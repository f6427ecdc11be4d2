/*
 * Exposes identification values to Unity through static methods. The bundle, installation id,
 * advertising id and EUID are read from one Identification instance fetched when the object
 * initializes. SetEuid writes a new EUID into the settings behind the EUID holder.
 */
package com.lorrafen.identification.unity

import identification.Identification

import settings.IdentificationSettings

import java.util.logging.Level

import identificationlog.IdentificationLogs

object IdentificationPlugin {

    private val identification: Identification = Identification.instance.get()

    @JvmStatic
    fun GetEasyAppId(): String {
        return identification.bundle
    }

    @JvmStatic
    fun GetInstallationId(): String {
        return identification.installationId.get()
    }

    @JvmStatic
    fun GetAdvertisingId(): String {
        // Blocks the calling thread until the advertising id is emitted.
        return identification.googleAdId.blockingGet()
    }

    @JvmStatic
    fun GetEuid(): String {
        return identification.euidHolder.euid
    }

    @JvmStatic
    fun SetEuid(euid: String) {
        val euidHolder = identification.euidHolder
        // Empty values are ignored and leave the stored EUID unchanged.
        if (euid.isNotEmpty()) {
            // Locking the holder makes the compare and set atomic against other code synchronizing
            // on it, so an unchanged value is neither rewritten nor logged.
            synchronized(euidHolder) {
                if (euid != (euidHolder.value as IdentificationSettings).euidPreference.get()) {
                    (euidHolder.value as IdentificationSettings).euidPreference.set(euid)
                    val logger = IdentificationLogs.logger
                    val level = Level.FINE
                    if (logger.isEnabled) {
                        logger.delegate.log(level, "[EUID] euid updated, value = $euid")
                    }
                }
            }
        }
    }
}
