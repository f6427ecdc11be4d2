// Stand-in for the Moloco SDK's icon button defaults: the button's size (a packed DpSize, 40 by
// 40 dp), its background colour (translucent black) and its shape (a circle).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmField
    val c: Long = (40f.toRawBits().toLong() shl 32) or (40f.toRawBits().toLong() and 0xffffffffL)

    @JvmField
    val d: Long = Color(0x66000000).value.toLong()

    @JvmField
    val e: Shape = CircleShape
}
