package vendorlist

/** The consent settings as VendorListSettings callers name them. */
typealias VendorListSettings = consent.gdpr.ConsentSettings
