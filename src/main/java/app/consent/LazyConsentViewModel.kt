package app.consent

import androidx.fragment.app.s0_2
import androidx.lifecycle.k0_2

import ui.base.BaseViewModel

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0_2

import component.ConsentFlowOwner

import app.consent.ui.ConsentRequestFragment
import app.consent.ui.ConsentViewModel as ConsentScreenViewModel

import app.nativead.DispatchLambda
import lambdas.OwnerInitializer

import lazyinit.InitMode

import app.dispatch2.CreationExtrasProvider
import app.dispatch2.ViewModelStoreProvider

class LazyConsentViewModel(
    componentProvider: ConsentFlowOwner,
) : ConsentRequestFragment() {
    /**
     * Both getters return the same instance, created on first access of value.
     */
    val viewModelLazy: k0_2<ConsentViewModel>

    init {
        val factoryProducer = DispatchLambda(16, componentProvider, this)
        // One owner lazy feeds both the store and extras providers, so they resolve the same
        // owner.
        val ownerLazy = v0_2.w(InitMode.NONE, OwnerInitializer(s0_2(this, 5), 10))
        viewModelLazy = k0_2(
            ConsentViewModel::class,
            ViewModelStoreProvider(ownerLazy, 4),
            factoryProducer,
            CreationExtrasProvider(ownerLazy, 4)
        )
    }

    override val viewModel: ConsentScreenViewModel get() = viewModelLazy.value
    override val viewModel2: ConsentScreenViewModel get() = viewModelLazy.value
}
