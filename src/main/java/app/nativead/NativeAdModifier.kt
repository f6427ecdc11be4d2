/*
 * Acts as a composed-modifier factory: inside a replaceable group it reads the current
 * LocalIndication and remembers one MutableInteractionSource. It passes both, with the width flag,
 * placement, role and callback, to e_2.Y and returns the Modifier that call builds.
 */
package app.nativead

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2

class NativeAdModifier(
    val isFullWidth: Boolean,
    val placement: String?,
    val factory: Role?,
    val onAdLoaded: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceableGroup(-756081143)
        val localDensity = composer.consume(LocalIndication)
        composer.startReplaceableGroup(-492369756)
        // The source is created only while the slot is still empty, on first composition, and is
        // reused on recomposition so ongoing interactions are kept.
        var rememberedValue = composer.rememberedValue()
        if (rememberedValue == Composer.Empty) {
            rememberedValue = MutableInteractionSource()
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup()
        // The receiver is not used; the chain starts from an empty Modifier.
        return e_2.Y(
            Modifier,
            rememberedValue as MutableInteractionSource,
            localDensity,
            isFullWidth,
            placement,
            factory,
            onAdLoaded
        ).also {
            // Ends the outer group opened at the start once the result is built; each start call
            // must be paired with an end call.
            composer.endReplaceableGroup()
        }
    }
}
