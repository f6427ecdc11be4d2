package com.moloco.sdk.internal

import R.AdController2
import com.moloco.sdk.E_2
import com.moloco.sdk.Y_2

/**
 * The ad factory's lazy reads of its init response: kind 0 the ad unit ids registered for each
 * format, kind 1 whether the SDK runs in test mode.
 */
class f_2(private val factory: AdController2, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        val initResponse = factory.store as Y_2
        return when (kind) {
            0 -> initResponse.c().groupBy({ it.c() }, { it.id }).mapValues { it.value.toSet() } as Map<E_2, Set<String>>
            else -> initResponse.a()
        }
    }
}
