// Stand-in for the Moloco SDK's external link handler that its ads are built with (R.AdController2
// names it sdkVersion).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class j0_2 {
}
