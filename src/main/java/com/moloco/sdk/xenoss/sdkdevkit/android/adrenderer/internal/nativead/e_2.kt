package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Static helpers that the decompiled code calls under short names; each hands on to the library.
 */
object e_2 {

    // app/nativead/DispatchLambda: a read-only list of one element.
    @JvmStatic
    fun Y0(element: Any?): List<Any?> = listOf(element)

    // app/nativead/NativeAdModifier: the modifier made clickable.
    @JvmStatic
    fun Y(
        modifier: Modifier,
        interactionSource: MutableInteractionSource,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: () -> Unit
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

    // app/consent/adprefs: a read-only set of the elements, in their order.
    @JvmStatic
    fun <T> Z0(vararg elements: T): Set<T> = elements.toSet()

    /** The screen density of the context's display (1 for 160 dpi). */
    @JvmStatic
    fun H(context: Context): Float = context.resources.displayMetrics.density

    // ads/render/MolocoAdHelper: the builder of a Room database of the given class and file name.
    @JvmStatic
    fun <T : RoomDatabase> n0(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
