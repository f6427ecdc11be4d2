// Stand-in for the native ad view provider's icon reader (image asset id 0).
package nativead.icon

import adhelpers.iconComponent
import com.moloco.sdk.internal.publisher.j_2
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ImageComponent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.F_2

fun iconOf(assets: F_2?, handler: j_2?): ImageComponent? = assets?.let { iconComponent(it) { handler?.invoke() } }
