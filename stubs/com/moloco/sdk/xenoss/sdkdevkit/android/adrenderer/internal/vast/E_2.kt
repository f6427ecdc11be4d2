// Stand-in for the Moloco VAST model loader that the code only casts to.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class E_2
