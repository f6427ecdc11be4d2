// Stand-in for the Firebase Analytics event receiver of Crashlytics: each analytics event is
// handed to it with its parameters.
package app.eventbus

import android.os.Bundle

interface EventSource {
    fun onEvent(params: Bundle, name: String)
}
