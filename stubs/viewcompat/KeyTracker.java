// Stand-in for androidx.core's ViewCompat.UnhandledKeyEventManager, which the library keeps
// package-private: what a view's tag holds to route unhandled key events before API 28.
package viewcompat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class KeyTracker {
    /** Views with unhandled-key listeners. */
    public WeakHashMap<View, Boolean> listenerViews;
    /** The view that took each key code's down event. */
    public SparseArray<WeakReference<View>> capturedKeys;
    /** The last event dispatched, so one event is routed once. */
    public WeakReference<KeyEvent> lastKeyEvent;
}
