// Stand-in for a Moloco VAST response: its ads (c), each a list of creative elements.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class l_2(@JvmField val c: List<List<Any?>>?)
