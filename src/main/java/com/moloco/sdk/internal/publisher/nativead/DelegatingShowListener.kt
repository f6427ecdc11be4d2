package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2 as InternalShowError

/**
 * A show listener that forwards every call unchanged to another listener.
 */
internal class DelegatingShowListener(
    private val delegate: VastAdShowListener // The original listener to delegate calls to
) : VastAdShowListener {

    override fun onShowSuccess() {
        delegate.onShowSuccess()
    }

    override fun onShowError(internalShowError: InternalShowError) {
        delegate.onShowError(internalShowError)
    }

    /**
     * The flag is forwarded as received. This listener keeps no state of its own.
     */
    override fun onClick(isClicked: Boolean) {
        delegate.onClick(isClicked)
    }
}
