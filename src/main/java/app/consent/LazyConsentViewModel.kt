/*
 * Makes a consent request fragment whose view model is a ConsentViewModel, created on first access
 * through ViewModelLazy. The fragment's own store and the factory from componentProvider are used
 * for this.
 */
package app.consent

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner

import component.ConsentFlowOwner

import app.consent.ui.ConsentRequestFragment
import app.consent.ui.ConsentViewModel as ConsentScreenViewModel

class LazyConsentViewModel(
    componentProvider: ConsentFlowOwner,
) : ConsentRequestFragment() {
    val viewModelLazy: ViewModelLazy<ConsentViewModel>

    init {
        // The factory is only asked for when the view model is first created.
        val factoryProducer = { componentProvider(this) }
        // The fragment owns the view model store, looked up on first use.
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        viewModelLazy = ViewModelLazy(
            ConsentViewModel::class,
            { ownerLazy.value.viewModelStore },
            factoryProducer
        )
    }

    override val viewModel: ConsentScreenViewModel get() = viewModelLazy.value
    /**
     * Both properties return the same cached instance.
     */
    override val viewModel2: ConsentScreenViewModel get() = viewModelLazy.value
}
