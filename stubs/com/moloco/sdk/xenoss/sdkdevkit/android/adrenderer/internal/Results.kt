// Stand-in for the Moloco SDK's result type: A0_2 a success with its value, z0_2 a failure with
// its error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class A0_2<out T>(@JvmField val a: T)

class z0_2<out T>(@JvmField val a: T) {
    override fun toString(): String = "failure: $a"
}
