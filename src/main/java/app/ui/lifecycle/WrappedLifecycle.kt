package app.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Follows [source]'s lifecycle but counts as started only while it is resumed, so that LiveData
 * observed through it (dialogs) is delivered only to a resumed screen.
 */
class WrappedLifecycle(source: LifecycleOwner) : Lifecycle() {
    /** Held here: the registry keeps its owner only weakly. */
    private val owner = object : LifecycleOwner {
        override fun getLifecycle(): Lifecycle = this@WrappedLifecycle
    }

    private val registry = LifecycleRegistry(owner)

    init {
        source.lifecycle.addObserver(LifecycleEventObserver { owner, _ ->
            val state = owner.lifecycle.currentState
            registry.currentState = when {
                state == State.RESUMED -> State.RESUMED
                state.isAtLeast(State.CREATED) -> State.CREATED
                else -> state
            }
        })
    }

    override fun addObserver(observer: LifecycleObserver) = registry.addObserver(observer)

    override fun removeObserver(observer: LifecycleObserver) = registry.removeObserver(observer)

    override fun getCurrentState(): State = registry.currentState
}
