package com.ironsource.adapters.ironsource

/**
 * Static helpers that the decompiled code calls under short names.
 */
object a_2 {

    // consent/gdpr/GdprConsentManager: the message of an input error, its code.
    @JvmStatic
    fun c(code: Int): String = code.toString()

    // ads2/AdsManager (settings form): a builder that starts with the message.
    @JvmStatic
    fun l(message: String): StringBuilder = StringBuilder(message)
}
