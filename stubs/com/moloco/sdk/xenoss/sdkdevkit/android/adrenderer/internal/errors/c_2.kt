// Stand-in for the Moloco SDK's companion ad error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class c_2(val message: String)
