// Stand-in for the Moloco SDK's test of whether a failed media request is retried.
package com.moloco.sdk.internal

class h_2(@JvmField val retry: Boolean, @JvmField val media: Any?, @JvmField val kind: Int)
