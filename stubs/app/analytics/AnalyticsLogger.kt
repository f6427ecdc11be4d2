// Stand-in for the Firebase Analytics connector that Crashlytics logs its events through: it
// records each event (origin, name, parameters). Nothing is sent.
package app.analytics

import android.os.Bundle
import java.util.Collections

class AnalyticsLogger {

    val events: MutableList<Triple<String, String, Bundle>> = Collections.synchronizedList(ArrayList())

    fun logEvent(origin: String, name: String, params: Bundle) {
        events.add(Triple(origin, name, params))
    }
}
