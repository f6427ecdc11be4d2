package adsettings

/**
 * The ads settings that the app keeps on the device; [AdSettingsSnapshot] is the stored form.
 */
interface AdSettings
