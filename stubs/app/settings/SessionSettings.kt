// Stand-in for the session part of the Firebase Crashlytics settings.
package app.settings

class SessionSettings(val maxCustomExceptionEvents: Int)
