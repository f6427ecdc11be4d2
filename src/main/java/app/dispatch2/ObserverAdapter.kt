package app.dispatch2

import androidx.lifecycle.Observer

/**
 * Hands each LiveData value to [block]. [kind] tells which screen observes; 5 is a consent
 * request page, whose block binds the page.
 */
class ObserverAdapter(private val kind: Int, private val block: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
