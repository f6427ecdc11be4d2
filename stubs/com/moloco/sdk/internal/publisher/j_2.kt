// Stand-in for the Moloco SDK's click handler that its native ad views call.
package com.moloco.sdk.internal.publisher

fun interface j_2 {
    operator fun invoke()
}
