// Stand-in for the Moloco SDK's ad show listener: told when an ad is shown, fails to show, or is
// clicked.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2

interface VastAdShowListener {
    fun onShowSuccess()

    fun onShowError(internalShowError: d_2)

    fun onClick(isClicked: Boolean)
}
