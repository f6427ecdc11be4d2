// Stand-in for the Moloco SDK's native template without an icon: the components that it lays out
// and the click that the whole ad reports. Compose UI's drawing of it isn't here (see ComposeView).
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.j_2
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ButtonComponent
import com.moloco.sdk.internal.publisher.nativead.ui.templates.RatingComponent
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TextComponent

class e_2(
    val title: TextComponent,
    val description: TextComponent?,
    val media: Any,
    val rating: RatingComponent?,
    val callToAction: ButtonComponent,
    val optional: j_2?,
    val onClick: () -> Unit,
)
