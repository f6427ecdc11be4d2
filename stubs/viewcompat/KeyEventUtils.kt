// Stand-in for androidx.core's unhandled-key dispatch before the view hierarchy (ViewCompat), which
// the library keeps package-private: before API 28 it offers a key event to the views' unhandled-key
// listeners, deepest and last child first, and notes which view took a key's down event.
package viewcompat

import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference

object KeyEventUtils {

    @JvmStatic
    fun dispatchBeforeHierarchy(root: View?, event: KeyEvent): Boolean {
        if (root == null || Build.VERSION.SDK_INT >= 28) {
            return false
        }
        val consumer = dispatchInOrder(root, event) ?: return false
        if (event.action == KeyEvent.ACTION_DOWN && !KeyEvent.isModifierKey(event.keyCode)) {
            var tracker = root.getTag(2131362923) as KeyTracker?
            if (tracker == null) {
                tracker = KeyTracker()
                root.setTag(2131362923, tracker)
            }
            if (tracker.capturedKeys == null) {
                tracker.capturedKeys = SparseArray()
            }
            tracker.capturedKeys.put(event.keyCode, WeakReference(consumer))
        }
        return true
    }

    private fun dispatchInOrder(view: View, event: KeyEvent): View? {
        if (view is ViewGroup) {
            for (index in view.childCount - 1 downTo 0) {
                val consumer = dispatchInOrder(view.getChildAt(index), event)
                if (consumer != null) {
                    return consumer
                }
            }
        }
        val listeners = view.getTag(2131362924) as? ArrayList<*> ?: return null
        for (index in listeners.size - 1 downTo 0) {
            if ((listeners[index] as ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(view, event)) {
                return view
            }
        }
        return null
    }
}
