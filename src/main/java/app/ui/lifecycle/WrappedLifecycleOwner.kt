package app.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle owner for a [WrappedLifecycle].
 */
class WrappedLifecycleOwner(private val wrapped: Lifecycle) : LifecycleOwner {
    override fun getLifecycle(): Lifecycle = wrapped
}
