// Stand-in for the Moloco SDK's countdown button: the part that it shows after the countdown
// (o_2), its content (h_2: a box in its colours, clickable when enabled) and the restart of its
// icon button (q_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import app.ads.helpers.IconButton
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2

class o_2(@JvmField val a: String)

class h_2(
    private val alignment: Alignment,
    private val padding: PaddingValues,
    private val buttonTracker: c_2?,
    private val changed: Int,
    private val afterCountdownButtonPart: o_2,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>?,
    private val backgroundColor: Long,
    private val progressColor: Long,
    private val textColor: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        var modifier = Modifier.padding(padding).background(Color(backgroundColor.toULong()))
        if (enabled && onClick != null) modifier = modifier.clickable(onClick = onClick)
        v.o_2.a(modifier, composer, 0)
        buttonTracker?.a(afterCountdownButtonPart)
    }
}

class q_2(
    private val painter: Painter,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val contentDescription: String?,
    private val tint: Long,
    private val buttonSize: Long,
    private val iconSize: Long,
    private val shape: Shape?,
    private val backgroundColor: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        IconButton(
            painter, onClick, modifier, enabled, contentDescription, tint, buttonSize, iconSize, shape,
            backgroundColor, composer, changed or 1, defaults
        )
    }
}
