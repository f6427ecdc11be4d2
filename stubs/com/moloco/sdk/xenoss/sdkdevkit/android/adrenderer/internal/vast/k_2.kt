// Stand-in for the Moloco SDK's VAST ad loader, which E_2 is.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

interface k_2
