package banner.overlay

import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes what a [RendererProvider] watches: the banner view now shown in the container, none at
 * first. The overlay protector lays its overlay over each view that it gets.
 */
object DefaultRendererSupplier : () -> Any {
    override fun invoke(): Any = MutableStateFlow<View?>(null)
}
