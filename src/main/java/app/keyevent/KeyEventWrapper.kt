/*
 * Wraps a platform KeyEvent, with equality, hashing and text all delegating to the wrapped event.
 */
package app.keyevent

import android.view.KeyEvent

/** A wrapper around a platform [KeyEvent]. */
class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    override fun equals(other: Any?): Boolean {
        // Only another wrapper can be equal; a bare KeyEvent compares false.
        if (other is KeyEventWrapper) return nativeKeyEvent == other.nativeKeyEvent
        return false
    }

    override fun hashCode(): Int = nativeKeyEvent.hashCode()

    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
