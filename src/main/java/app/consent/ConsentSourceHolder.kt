package app.consent

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Where the consent module reports the application state (100 background, 101 foreground) when it
 * tracks the activities itself.
 */
class ConsentSourceHolder {
    val eventFlow = MutableSharedFlow<Int>(replay = 1, extraBufferCapacity = 8)
}
