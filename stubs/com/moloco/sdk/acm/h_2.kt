// Stand-in for the Moloco SDK's metric tag: its name (a) and value (b).
package com.moloco.sdk.acm

class h_2(@JvmField val a: String, @JvmField val b: String)
