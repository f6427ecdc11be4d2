package app.ui.bindings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and keeps the binding until the view is destroyed.
 * onDestroy, when given, gets the binding first, so views such as a WebView can be released.
 */
class ViewBindingDelegate<T : Any>(
    private val fragment: Fragment,
    private val bind: (View) -> T,
    private val onDestroy: ((T) -> Unit)?
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val created = bind(fragment.requireView())
        binding = created
        // Cleared with the view, so the next view gets a fresh binding.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) return
                source.lifecycle.removeObserver(this)
                binding?.let { onDestroy?.invoke(it) }
                binding = null
            }
        })
        return created
    }
}
