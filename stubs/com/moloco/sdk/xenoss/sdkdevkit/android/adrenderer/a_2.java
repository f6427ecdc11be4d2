// Stand-in for the Moloco SDK's renderer callback handed to its ads and to its MRAID activity.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public final class a_2 {
}
