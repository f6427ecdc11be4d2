package consent.eprivacy

/** The consent settings as the e-privacy manager names them. */
typealias ConsentSettings = consent.gdpr.ConsentSettings
