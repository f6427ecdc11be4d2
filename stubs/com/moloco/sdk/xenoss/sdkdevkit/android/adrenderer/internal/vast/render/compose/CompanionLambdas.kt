// Stand-in for the Moloco SDK's lambdas of its companion and progress bar composables: b_2 tells
// the companion that it is displayed, c_2 and d_2 take its taps (d_2 also calls onClick), e_2 and
// C_2 compose StaticCompanion and ProgressBar again, D_2.d makes the saved progress, A_2 moves the
// bar to its target (animated while playing) and B draws it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ads.helpers.ProgressBar
import app.ads.helpers.StaticCompanion
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.l_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2
import kotlinx.coroutines.CoroutineScope

class b_2(private val viewModel: l_2, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel as h_2).a("displayed")
    }
}

class c_2(private val viewModel: l_2, completion: Any?) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures { (viewModel as h_2).a("click") }
    }
}

class d_2(private val viewModel: l_2, private val onClick: Function0<Unit>?, completion: Any?) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures {
            (viewModel as h_2).a("click")
            onClick?.invoke()
        }
    }
}

class e_2(
    private val state: q_2?,
    private val modifier: Modifier?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        StaticCompanion(state, modifier, composer, changed or 1, defaults)
    }
}

class C_2(
    private val isPlaying: Boolean,
    private val progress: o_2,
    private val modifier: Modifier?,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ProgressBar(isPlaying, progress, modifier, color, composer, changed or 1, defaults)
    }
}

object D_2 {
    @JvmField
    val d: () -> Any = { mutableStateOf(0f) }
}

class A_2(
    private val animatable: Animatable<Float, *>,
    private val target: Float,
    private val isPlaying: Boolean,
    private val progress: o_2,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isPlaying) animatable.animateTo(target) else animatable.snapTo(target)
    }
}

/** Draws the bar as wide as its progress (a fraction, at most 1) and barHeight dp high. */
class B(private val animatable: Animatable<Float, *>, private val barHeight: Float, private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val fraction = animatable.value.coerceIn(0f, 1f)
        scope.drawRect(Color(color.toULong()), size = Size(scope.size.width * fraction, barHeight * scope.density))
    }
}
