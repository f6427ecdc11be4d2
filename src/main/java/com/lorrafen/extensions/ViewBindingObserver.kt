/*
 * Attaches a ViewBindingOwnerObserver to each view lifecycle the fragment publishes, so the
 * holder's binding is cleared whenever that view is destroyed.
 */
package com.lorrafen.extensions

import bindings.BindingHolder

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewBindingObserver(
    private val fragment: Fragment,
    private val holder: BindingHolder,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // Observing with the fragment as owner stops updates once it is destroyed; each recreated
        // view brings a new owner and a new observer.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
            viewLifecycleOwner.lifecycle.addObserver(ViewBindingOwnerObserver(viewLifecycleOwner, holder))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment.lifecycle.removeObserver(this)
    }
}
