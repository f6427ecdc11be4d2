/*
 * When the observed owner is destroyed, unregisters itself, passes a non-null binding to the
 * holder's optional onDestroyBinding callback, then nulls it, so the callback never receives null.
 */
package com.lorrafen.extensions

import bindings.BindingHolder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes {@link LifecycleOwner} to clear all references to ViewBinding on destroy.
 */
class ViewBindingOwnerObserver(
    private val owner: LifecycleOwner,
    private val holder: BindingHolder,
) : DefaultLifecycleObserver {

    override fun onDestroy(source: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        val binding = holder.binding
        if (binding != null) {
            holder.onDestroyBinding?.invoke(binding)
        }
        // Cleared even when the callback is absent or the binding was already null.
        holder.binding = null
    }
}
