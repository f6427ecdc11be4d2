// Stand-in for the Moloco SDK's version info that its ads are built with.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class j0_2 {
}
