// Stand-in for the Moloco SDK's prepared native data asset (its request is b, a j_2); the ad
// renderer's events read b as their reason.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

class z_2(b: Any?) : D_2(b)
