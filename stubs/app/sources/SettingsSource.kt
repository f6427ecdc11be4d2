// Stand-in for the Firebase Crashlytics analytics event logger: an event's parameters go in, the
// logger names the event.
package app.sources

import android.os.Bundle

interface SettingsSource {
    fun logEvent(bundle: Bundle)
}
