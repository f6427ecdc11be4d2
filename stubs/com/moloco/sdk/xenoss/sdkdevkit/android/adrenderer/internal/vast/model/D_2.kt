// Stand-in for the Moloco SDK's VAST tracking events.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

enum class D_2 {
    START,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETE
}
