// Stand-in for the Moloco SDK's device info service (SDK internal): [a] is the context whose
// resources it reads.
package com.moloco.sdk.internal.services

import android.content.Context

class j_2(@JvmField val a: Context)
