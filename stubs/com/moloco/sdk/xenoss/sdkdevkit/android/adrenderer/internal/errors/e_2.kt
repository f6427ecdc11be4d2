// Stand-in for the switch map that the Moloco SDK's compiled code reads the error kinds (d_2)
// through: each kind's ordinal gives its index, from 1.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

object e_2 {
    @JvmField
    val `$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$d_2` =
        IntArray(d_2.values().size) { it + 1 }
}
