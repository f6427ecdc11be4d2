package com.lorrafen.consent2.agreement.gdpr

import com.google.gson.reflect.TypeToken

/**
 * The stored form of the IAB partners' consent: partner name to consent.
 */
class `GdprConsentSettingsImpl$iabPartnerConsent$1` : TypeToken<Map<String, Boolean>>()
