// Stand-in for the Firebase Crashlytics step that waits for app settings: it holds the controller
// that the settings are handed to.
package app.config

class SettingsHolder(val controller: Any?)
